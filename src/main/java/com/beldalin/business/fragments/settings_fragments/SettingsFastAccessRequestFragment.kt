/*
 * Collects an eight-digit fast-access code from an on-screen keypad, in two rows of four cells,
 * and asks for a biometric check once both rows are full and match. Digit and delete presses move
 * a shared cursor over codesList. They append to or trim firstCodeBuilder for cells 0–3 and
 * secondCodeBuilder for cells 4–7, and checkFields recounts the filled cells after each digit. The
 * user from the presenter's loadUser call arrives through loadUserFromDb and decides where the
 * close button goes. A successful biometric check turns fast access on and stores the second code,
 * while closing turns it off.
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

import com.beldalin.business.R
import com.beldalin.business.models.UserModel
import com.beldalin.business.mvp.presenters.UserDbPresenter
import com.beldalin.business.mvp.views.UserDbView

import java.util.concurrent.Executor

import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter

class SettingsFastAccessRequestFragment : MvpAppCompatFragment(), UserDbView {

    private lateinit var codeOneTxt: TextView
    private lateinit var codeTwoTxt: TextView
    private lateinit var codeThreeTxt: TextView
    private lateinit var codeFourTxt: TextView

    private lateinit var codeOneSecondTxt: TextView
    private lateinit var codeTwoSecondTxt: TextView
    private lateinit var codeThreeSecondTxt: TextView
    private lateinit var codeFourSecondTxt: TextView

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

    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    @InjectPresenter
    lateinit var userDbPresenter: UserDbPresenter

    /**
     * Cells and keys in screen order; cursor indexes codesList, so the add order in initFields
     * decides which row a digit lands in.
     */
    private val numbersList: MutableList<TextView> = mutableListOf()
    private val codesList: MutableList<TextView> = mutableListOf()
    private val firstCodeBuilder = StringBuilder()
    private val secondCodeBuilder = StringBuilder()

    /**
     * Index into codesList, kept within 0..8; it reaches 8 only when a digit is pressed after all
     * eight cells are full.
     */
    private var cursor = 0
    private var currentUser: UserModel? = null
    /**
     * Count of filled cells, recomputed by checkFields; 8 means both rows are complete.
     */
    private var codeLength = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_fast_access_request, container, false)

        (requireActivity() as AppCompatActivity).supportActionBar?.hide()

        // Must run before the listeners below, which read the lateinit views and the lists it
        // fills.
        initFields(root)

        // Turns fast access off, then leaves only if loadUserFromDb has already set a user. It
        // pops back when passwordChanged is true and otherwise goes to settingsHomeFragment; with
        // no user yet, the screen stays open.
        closeTv.setOnClickListener {
            userDbPresenter.updateFastAccessEnabled(requireContext(), false)
            if (currentUser != null) {
                if (currentUser!!.passwordChanged == true) {
                    findNavController().popBackStack()
                } else {
                    findNavController().navigate(R.id.settingsHomeFragment)
                }
            }
        }

        numbersList.forEach { tv ->
            tv.setOnClickListener {
                try {
                    // A filled cell under the cursor means the last press already wrote there, so
                    // the cursor steps on. Trace: with cells 0–7 full and cursor at 7, it moves to
                    // 8, codesList[8] throws, the catch swallows it and cursor stays at 8.
                    if (codesList[cursor].text != "") {
                        cursor++
                    }
                    codesList[cursor].text = tv.text
                    // Cells 0–3 hold the first entry and 4–7 the repeat, so the position picks the
                    // builder.
                    if (cursor < 4) {
                        firstCodeBuilder.append(tv.text)
                        Log.e("TAG", "onCreateView: First -> ${firstCodeBuilder.length}")
                    } else {
                        secondCodeBuilder.append(tv.text)
                        Log.e("TAG", "onCreateView: Second -> ${secondCodeBuilder.length}")
                    }
                    // Removes the empty-circle background so the filled cell shows its digit.
                    codesList[cursor].setBackgroundResource(0)
                    // Holds the cursor on the last cell instead of moving it past the end after
                    // cell 7 is written.
                    if (cursor != 7) cursor++
                } catch (ignored: Exception) {
                }
                // Runs even when the write was skipped, so a ninth press with matching rows starts
                // the prompt again.
                checkFields()
            }
        }

        numberDeleteTxt.setOnClickListener {
            // Undoes the overflow step so that codesList[cursor] below stays in range, and steps back
            // from an empty cell to the last digit typed.
            if (cursor == 8 || (cursor != 0 && codesList[cursor].text == "")) {
                cursor--
            }
            // Trims the builder that owns the cell being cleared. The isNotEmpty checks stop
            // deleteCharAt from throwing when delete is pressed with nothing typed; then the
            // cursor stays at 0 and only cell 0 is reset.
            if (cursor < 4) {
                if (firstCodeBuilder.isNotEmpty())
                    firstCodeBuilder.deleteCharAt(firstCodeBuilder.length - 1)
                Log.e("TAG", "onCreateView: First -> ${firstCodeBuilder.length}")
            } else {
                if (secondCodeBuilder.isNotEmpty())
                    secondCodeBuilder.deleteCharAt(secondCodeBuilder.length - 1)
                Log.e("TAG", "onCreateView: Second -> ${secondCodeBuilder.length}")
            }
            codesList[cursor].text = ""
            codesList[cursor].setBackgroundResource(R.drawable.circle_password_drawable)
            // Leaves the cursor on the last filled cell, which the next digit press steps past.
            // Trace: after two digits the cursor is at 2; delete moves it to 1, clears cell 1 and
            // ends at 0; the next digit finds cell 0 filled and writes to cell 1.
            if (cursor != 0) {
                cursor--
            }
            codeLength--
        }

        // Main-thread executor, so the callbacks below can show toasts and navigate.
        executor = ContextCompat.getMainExecutor(requireContext())

        val callback: BiometricPrompt.AuthenticationCallback =
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    Toast.makeText(
                        requireContext(),
                        "Authentication error: $errString", Toast.LENGTH_SHORT
                    )
                        .show()
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    // Authentication starts only when both builders match, so the stored second
                    // code equals the first entry.
                    userDbPresenter.updateFastAccessEnabled(requireContext(), true)
                    userDbPresenter.updateFastAccessCode(
                        requireContext(),
                        secondCodeBuilder.toString()
                    )
                    // Every branch navigates to settingsHomeFragment, whatever passwordChanged
                    // holds.
                    if (currentUser != null) {
                        if (currentUser!!.passwordChanged == true) {
                            findNavController().navigate(R.id.settingsHomeFragment)
                        } else {
                            findNavController().navigate(R.id.settingsHomeFragment)
                        }
                    } else {
                        findNavController().navigate(R.id.settingsHomeFragment)
                    }

                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    Toast.makeText(
                        requireContext(), "Authentication failed",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

        // Takes the fragment as its host; authenticate is called only from checkFields.
        biometricPrompt = BiometricPrompt(this, executor, callback)

        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Biometric login for my app")
            .setSubtitle("Log in using your biometric credential")
            .setNegativeButtonText("Use account password")
            .build()

        // The user arrives later through loadUserFromDb; until then currentUser is null and the
        // close button does not navigate.
        userDbPresenter.loadUser(requireContext())

        return root

    }

    /**
     * Looks up every view and rebuilds the lists and builders from scratch. The fragment's fields
     * outlive its view, so without the clears a recreated view would add a second set of cells and
     * keys and keep the old digits.
     */
    private fun initFields(root: View) {
        codeOneTxt = root.findViewById(R.id.fast_access_code_one)
        codeTwoTxt = root.findViewById(R.id.fast_access_code_two)
        codeThreeTxt = root.findViewById(R.id.fast_access_code_three)
        codeFourTxt = root.findViewById(R.id.fast_access_code_four)

        codeOneSecondTxt = root.findViewById(R.id.fast_access_code_one_second)
        codeTwoSecondTxt = root.findViewById(R.id.fast_access_code_two_second)
        codeThreeSecondTxt = root.findViewById(R.id.fast_access_code_three_second)
        codeFourSecondTxt = root.findViewById(R.id.fast_access_code_four_second)

        numberOneTxt = root.findViewById(R.id.fast_access_number_one)
        numberTwoTxt = root.findViewById(R.id.fast_access_number_two)
        numberThreeTxt = root.findViewById(R.id.fast_access_number_three)
        numberFourTxt = root.findViewById(R.id.fast_access_number_four)
        numberFiveTxt = root.findViewById(R.id.fast_access_number_five)
        numberSixTxt = root.findViewById(R.id.fast_access_number_six)
        numberSevenTxt = root.findViewById(R.id.fast_access_number_seven)
        numberEightTxt = root.findViewById(R.id.fast_access_number_eight)
        numberNineTxt = root.findViewById(R.id.fast_access_number_nine)
        numberZeroTxt = root.findViewById(R.id.fast_access_number_zero)
        numberDeleteTxt = root.findViewById(R.id.fast_access_delete)

        fingerprintBtn = root.findViewById(R.id.fast_access_fingerprint)
        closeTv = root.findViewById(R.id.fast_access_close_tv)
        logoutIv = root.findViewById(R.id.fast_access_logout_iv)

        codesList.clear()
        numbersList.clear()
        cursor = 0
        firstCodeBuilder.setLength(0)
        secondCodeBuilder.setLength(0)
        codesList.add(codeOneTxt)
        codesList.add(codeTwoTxt)
        codesList.add(codeThreeTxt)
        codesList.add(codeFourTxt)

        codesList.add(codeOneSecondTxt)
        codesList.add(codeTwoSecondTxt)
        codesList.add(codeThreeSecondTxt)
        codesList.add(codeFourSecondTxt)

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
     * Starts the biometric check when all eight cells are filled and both rows match, shows a
     * toast when they differ, and otherwise does nothing.
     */
    private fun checkFields() {
        // Counted afresh each time, also after a pair that didn't match.
        codeLength = 0
        codesList.forEach {
            if (it.text.isNotEmpty()) {
                codeLength++
            }
        }
        if (codeLength == 8) {
            if (firstCodeBuilder.toString() == secondCodeBuilder.toString()) {
                biometricPrompt.authenticate(promptInfo)
            } else {
                Toast.makeText(requireContext(), "Dont same", Toast.LENGTH_SHORT).show()
            }
        } else {
            codeLength = 0
        }
    }

    /**
     * Keeps the user the presenter loaded; the close button's navigation reads it.
     */
    override fun loadUserFromDb(user: UserModel) {
        currentUser = user
    }

    override fun clearUsers() {
//        Nothing to do
    }

    override fun showError(error: String) {
//        Nothing to do

    }

    override fun updated() {
//        Nothing to do

    }

}
