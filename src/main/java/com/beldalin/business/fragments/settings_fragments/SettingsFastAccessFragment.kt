/*
 * Shows a four-digit PIN pad that opens the fast-access request screen, either when the typed code
 * matches or when a biometric prompt succeeds. Digit buttons write into four code fields through a
 * shared cursor, and after each digit press checkFields rebuilds the code from the filled fields
 * and compares it with MainActivity.currentUser's fastAccessCode. The delete button walks the
 * cursor back and clears one field. onCreateView must call initFields before wiring listeners,
 * because every listener reads the lateinit views and the two lists that initFields fills. Close
 * turns fast access off and logout clears users through the presenter, and both then return to the
 * home screen.
 */
package com.beldalin.business.fragments.settings_fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import com.beldalin.business.MainActivity
import com.beldalin.business.R
import com.beldalin.business.models.UserModel
import com.beldalin.business.mvp.presenters.UserDbPresenter
import com.beldalin.business.mvp.views.UserDbView

import java.util.concurrent.Executor

import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter

/**
 * userDbPresenter is filled in by the generated presenter binder, and the UserDbView methods at
 * the end are the presenter's callbacks.
 */
class SettingsFastAccessFragment : MvpAppCompatFragment(), UserDbView {

    /**
     * The ten digit buttons, ordered 1 to 9 and then 0; a click copies the button's own text into
     * a code field.
     */
    private val numbersList: MutableList<TextView> = mutableListOf()
    /**
     * The four code fields from left to right; cursor indexes into this list, and checkFields
     * reads the fields in this order.
     */
    private val codesList: MutableList<TextView> = mutableListOf()

    private lateinit var numberOneTxt: TextView
    private lateinit var numberTwoTxt: TextView
    private lateinit var numberThreeTxt: TextView
    private lateinit var numberFourTxt: TextView
    private lateinit var numberFiveTxt: TextView
    private lateinit var numberSixTxt: TextView
    private lateinit var numberSevenTxt: TextView
    private lateinit var numberEightTxt: TextView
    private lateinit var numberNineTxt: TextView
    private lateinit var numberZeroTxt: TextView
    private lateinit var numberDeleteTxt: TextView
    private lateinit var fingerprintBtn: ImageButton
    private lateinit var closeTv: TextView
    private lateinit var logoutIv: ImageButton

    private lateinit var codeOneTxt: TextView
    private lateinit var codeTwoTxt: TextView
    private lateinit var codeThreeTxt: TextView
    private lateinit var codeFourTxt: TextView

    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    @InjectPresenter
    lateinit var userDbPresenter: UserDbPresenter

    //  Index of the code field being filled
    private var cursor: Int = 0
    /**
     * Number of filled fields as last counted by checkFields; delete lowers it, and the next digit
     * press recounts it from the fields.
     */
    private var codeLength: Int = 0
    /**
     * Reused by every checkFields call, which clears it before appending.
     */
    private val codeBuilder: StringBuilder = java.lang.StringBuilder()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_fast_access, container, false)
        // Hides the activity's action bar so the PIN pad fills the screen.
        val toolbar = (requireActivity() as AppCompatActivity).supportActionBar
        toolbar?.hide()
        // Has to run before any listener below, since they all use the views and lists it sets.
        initFields(view)

        closeTv.setOnClickListener {
            // Turns fast access off before leaving, so this screen is not shown again for it.
            userDbPresenter.updateFastAccessEnabled(requireContext(), false)
            findNavController().navigate(R.id.homeFragment)
        }

        logoutIv.setOnClickListener {
            userDbPresenter.clearUsers(requireContext())
            findNavController().navigate(R.id.homeFragment)
        }

        for (item in numbersList) {
            item.setOnClickListener {
                try {
                    // If the field at the cursor already holds a digit, the cursor steps past it
                    // first. With four digits typed, the cursor sits at 3 on a filled field, so a
                    // fifth press moves it to 4, codesList[4] throws IndexOutOfBoundsException,
                    // the catch swallows it and the cursor stays at 4.
                    if (codesList[cursor].text != "") {
                        cursor += 1
                    }
                    codesList[cursor].text = item.text
                    // Removing the background drops the empty-circle drawable, so the field shows
                    // the digit.
                    codesList[cursor].setBackgroundResource(0)
                    // The cursor stays on the last field rather than moving to 4. For example,
                    // presses 1, 2, 3, 4 from empty leave the cursor at 1, 2, 3 and 3.
                    if (cursor != 3) {
                        cursor += 1
                    }
                } catch (e: Exception) {
                    // all code fields are already filled
                }

                // Runs even after the catch, so a fifth press checks the same four digits again.
                checkFields()
            }
        }

        numberDeleteTxt.setOnClickListener {
            // Brings the cursor back from 4, where a fifth digit press leaves it, to the last
            // field.
            if (cursor == 4) {
                cursor -= 1
            }
            // An empty field at the cursor means the last typed digit is one field back.
            if (codesList[cursor].text.isEmpty() && cursor != 0) {
                cursor -= 1
            }

            codesList[cursor].text = ""
            // Puts the empty-circle drawable back that a digit press removed.
            codesList[cursor].setBackgroundResource(R.drawable.circle_password_drawable)
            // Moves back so the next delete reaches the previous field. At 0 it stays put, so
            // deleting with nothing typed just clears field 0 again.
            if (cursor != 0) {
                cursor -= 1
            }
            // Not clamped; checkFields recounts from the fields on the next digit press, so this
            // value only stands until then.
            codeLength--
        }

        // The main executor makes the callbacks below run on the UI thread, where Toast and
        // navigation are called.
        executor = ContextCompat.getMainExecutor(requireContext())
        biometricPrompt = BiometricPrompt(
            this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    Toast.makeText(
                        requireContext(),
                        "Authentication error: $errString", Toast.LENGTH_SHORT
                    )
                        .show()
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // Goes to the same destination as a correct PIN in checkFields.
                    findNavController().navigate(R.id.action_settingsFastAccessFragment_to_settingsFastAccessRequestFragment)
                }

                // A biometric that was read but not recognised; the prompt stays open for another
                // try.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    Toast.makeText(
                        requireContext(), "Authentication failed",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            })

        // androidx.biometric needs negative button text when device credentials are not allowed,
        // and build() throws without it.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Biometric login for my app")
            .setSubtitle("Log in using your biometric credential")
            .setNegativeButtonText("Use account password")
            .build()


        fingerprintBtn.setOnClickListener {
            biometricPrompt.authenticate(promptInfo)
        }

        return view
    }

    /**
     * Binds each view by id and rebuilds both lists in display order. The lists and the cursor are
     * fragment fields, so clearing them keeps views from an earlier onCreateView of the same
     * instance out of the lists.
     */
    private fun initFields(view: View) {
        codeOneTxt = view.findViewById(R.id.fast_access_code_one)
        codeTwoTxt = view.findViewById(R.id.fast_access_code_two)
        codeThreeTxt = view.findViewById(R.id.fast_access_code_three)
        codeFourTxt = view.findViewById(R.id.fast_access_code_four)
        numberOneTxt = view.findViewById(R.id.fast_access_number_one)
        numberTwoTxt = view.findViewById(R.id.fast_access_number_two)
        numberThreeTxt = view.findViewById(R.id.fast_access_number_three)
        numberFourTxt = view.findViewById(R.id.fast_access_number_four)
        numberFiveTxt = view.findViewById(R.id.fast_access_number_five)
        numberSixTxt = view.findViewById(R.id.fast_access_number_six)
        numberSevenTxt = view.findViewById(R.id.fast_access_number_seven)
        numberEightTxt = view.findViewById(R.id.fast_access_number_eight)
        numberNineTxt = view.findViewById(R.id.fast_access_number_nine)
        numberZeroTxt = view.findViewById(R.id.fast_access_number_zero)
        numberDeleteTxt = view.findViewById(R.id.fast_access_delete)
        fingerprintBtn = view.findViewById(R.id.fast_access_fingerprint)
        closeTv = view.findViewById(R.id.fast_access_close_tv)
        logoutIv = view.findViewById(R.id.fast_access_logout_iv)

        codesList.clear()
        numbersList.clear()
        cursor = 0
        codesList.add(codeOneTxt)
        codesList.add(codeTwoTxt)
        codesList.add(codeThreeTxt)
        codesList.add(codeFourTxt)

        numbersList.add(numberOneTxt)
        numbersList.add(numberTwoTxt)
        numbersList.add(numberThreeTxt)
        numbersList.add(numberFourTxt)
        numbersList.add(numberFiveTxt)
        numbersList.add(numberSixTxt)
        numbersList.add(numberSevenTxt)
        numbersList.add(numberEightTxt)
        numbersList.add(numberNineTxt)
        numbersList.add(numberZeroTxt)
    }

    /**
     * Joins the non-empty fields from left to right and compares only when exactly four are
     * filled. For example, fields 1, 2, 3, 4 give "1234". With no current user the right-hand side
     * is null, so the match fails and the wrong-code toast shows.
     */
    private fun checkFields() {
        codeBuilder.clear()
        codeLength = 0
        for (item in codesList) {
            if (item.text.isNotEmpty()) {
                codeLength++
                codeBuilder.append(item.text)
            }
        }

        if (codeLength == 4) {
            if (codeBuilder.toString() == MainActivity.currentUser?.fastAccessCode) {
                findNavController().navigate(R.id.action_settingsFastAccessFragment_to_settingsFastAccessRequestFragment)
            } else {
                Log.e(
                    "TAG",
                    "checkFieldsCurrentUser: code mismatch"
                )
                Log.e(
                    "TAG",
                    "checkFieldsThis: " + codesList
                )
                // On a mismatch the fields stay filled; the user clears them with delete.
                Toast.makeText(
                    requireContext(), "Code is wrong!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            // Reset when the count is not 4.
            codeLength = 0
        }

    }

    /**
     * Called by the presenter once users are cleared; logout has already navigated home by then,
     * so this only logs.
     */
    override fun clearUsers() {
        Log.e("FastAccessTAG", "clearUsers: Cleared")
    }

    override fun loadUserFromDb(user: UserModel) {
    }


    /**
     * Presenter errors are only logged, and the user sees nothing.
     */
    override fun showError(error: String) {
        Log.e("FastAccessTAG", "showError: $error")
    }

    override fun updated() {
    }
}
