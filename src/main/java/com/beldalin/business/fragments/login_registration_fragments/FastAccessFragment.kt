/*
 * Gates entry behind a four-digit fast-access code or a fingerprint check, and pops the navigation
 * back stack on success. onCreateView inflates the layout and initFields fills the code-field and
 * keypad lists. Keypad clicks then write digits into the code fields through the shared cursor,
 * and checkFields compares the joined digits with the current user's fastAccessCode. A
 * BiometricPrompt appears as soon as the view is created, and its success callback pops the stack
 * the same way a correct code does. The close and logout buttons update stored state through
 * userDbPresenter and then end the process.
 */
package com.beldalin.business.fragments.login_registration_fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import com.beldalin.business.MainActivity
import com.beldalin.business.R
import com.beldalin.business.models.UserModel
import com.beldalin.business.mvp.presenters.UserDbPresenter
import com.beldalin.business.mvp.views.UserDbView

import java.util.concurrent.Executor

import kotlin.system.exitProcess

import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter

/**
 * Implements UserDbView so the injected presenter can report back; of its callbacks, only
 * clearUsers and showError do anything, and both only log.
 */
class FastAccessFragment : MvpAppCompatFragment(), UserDbView {

    // Index of the code field that receives the next digit
    private var cursor = 0

    private lateinit var logoutIv: ImageButton
    private lateinit var closeTv: TextView

    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var executor: Executor
    private lateinit var fingerprintBtn: ImageButton

    /**
     * Keypad digits in the order 1 to 9, then 0; each button's own text is what gets copied into a
     * code field.
     */
    private val numbersList: ArrayList<TextView> = ArrayList()
    /**
     * The four code fields in entry order; checkFields reads their texts in this order to build
     * the code.
     */
    private val codesList: ArrayList<TextView> = ArrayList()

    private lateinit var codeOneTxt: TextView
    private lateinit var codeTwoTxt: TextView
    private lateinit var codeThreeTxt: TextView
    private lateinit var codeFourTxt: TextView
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

    /**
     * Count of filled code fields; checkFields recounts it on every digit press and resets it to 0
     * unless it reaches 4.
     */
    private var codeLength = 0
    private val codeBuilder = StringBuilder()

    /**
     * Assigned by the presenter binder declared beside this fragment.
     */
    @InjectPresenter
    lateinit var userDbPresenter: UserDbPresenter

    override fun loadUserFromDb(user: UserModel) {

    }

    override fun updated() {

    }

    override fun clearUsers() {
        Log.e("FastAccessTAG", "clearUsers: Cleared")
    }

    override fun showError(error: String) {
        Log.e("FastAccessTAG", "showError: $error")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_fast_access, container, false)

        initFields(view)
        // Turns fast access off for the stored user, marks the session as logged in, then
        // terminates the process.
        closeTv.setOnClickListener {
            userDbPresenter.updateFastAccessEnabled(requireContext(),false)
            MainActivity.loggedLiveData.value = true
            exitProcess(0)
        }

        // Clears stored users and the in-memory current user, marks the session as logged out,
        // then terminates the process.
        logoutIv.setOnClickListener {
            userDbPresenter.clearUsers(requireContext())
            MainActivity.currentUser = null
            MainActivity.loggedLiveData.value = false
            exitProcess(0)
        }

        for (view in numbersList) {
            view.setOnClickListener {
                // The cursor moves past a field only if it already holds a digit, and it stays at
                // 3 once the last field is written. With fields 0 and 1 filled, the cursor is 2,
                // the digit lands in field 2 and the cursor becomes 3. A press after all four are
                // full moves the cursor to 4, and the lookup throws, which the catch absorbs.
                try {
                    if (codesList[cursor].text != "") {
                        cursor += 1
                    }
                    codesList[cursor].text = view.text
                    codesList[cursor].setBackgroundResource(0)
                    if (cursor != 3) {
                        cursor += 1
                    }

                } catch (e: Exception) {
                }
                checkFields()
            }
        }

        numberDeleteTxt.setOnClickListener {
            // A cursor of 4 comes only from a press after all four fields are full, so it is first
            // pulled back to the last field.
            if (cursor == 4) {
                cursor -= 1
            }
            // An empty field at the cursor means the last typed digit is one field back.
            if (codesList[cursor].text.isEmpty() && cursor != 0) {
                cursor -= 1
            }
            // After two digits the cursor is 2 and field 2 is empty, so field 1 is cleared and the
            // cursor ends at 0. The next digit press then skips the filled field 0 and writes
            // field 1.
            codesList[cursor].text = ""
            codesList[cursor].setBackgroundResource(R.drawable.circle_password_drawable)
            if (cursor != 0) {
                cursor -= 1
            }
            // codeLength is only read after checkFields recounts it, so this decrement does not
            // affect the comparison.
            codeLength -= 1
        }

        // The main-thread executor runs the biometric callbacks on the UI thread, where they make
        // navigation calls.
        executor = ContextCompat.getMainExecutor(requireContext())

        val biometricCallback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // With the "double" argument set, two destinations are popped instead of one; a
                // missing arguments bundle counts as false.
                if (arguments?.getBoolean("double") == true) {
                    findNavController().popBackStack()
                    findNavController().popBackStack()
                } else findNavController().popBackStack()
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
            }
        }

        biometricPrompt = BiometricPrompt(this, executor, biometricCallback)
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Приложите палец для входа")
            .setNegativeButtonText("Отмена")
            .build()

        fingerprintBtn.setOnClickListener {
            biometricPrompt.authenticate(promptInfo)
        }
        // Shows the fingerprint prompt as soon as the view is created; the button reopens it after
        // it is dismissed.
        biometricPrompt.authenticate(promptInfo)


        return view
    }

    /**
     * Must run before any listener is attached, since it assigns the lateinit views and fills both
     * lists the click handlers index into.
     */
    private fun initFields(root: View) {
        codeOneTxt = root.findViewById(R.id.fast_access_code_one)
        codeTwoTxt = root.findViewById(R.id.fast_access_code_two)
        codeThreeTxt = root.findViewById(R.id.fast_access_code_three)
        codeFourTxt = root.findViewById(R.id.fast_access_code_four)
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
     * Joins the filled fields in order and compares the result only when all four are filled.
     */
    private fun checkFields() {
        codeBuilder.clear()
        codeLength = 0
        for (item in codesList) {
            if (item.text.isNotEmpty()) {
                codeLength += 1
                codeBuilder.append(item.text)
            }
        }
        if (codeLength == 4) {
            // If currentUser is null, the comparison is false and the wrong-code toast is shown.
            if (codeBuilder.toString() == MainActivity.currentUser?.fastAccessCode) {

                if (arguments?.getBoolean("double") == true) {
                    findNavController().popBackStack()
                    findNavController().popBackStack()
                } else findNavController().popBackStack()
            } else {
                Log.e("TAG", "checkFieldsThis: $codesList")
                Toast.makeText(requireContext(), "Code is wrong!", Toast.LENGTH_SHORT).show()
            }
        } else {
            codeLength = 0
        }
    }
}
