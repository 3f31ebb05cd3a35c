/*
 * Lets the user set a four-digit quick-access code by typing it twice on an on-screen keypad, then
 * confirm it with a fingerprint prompt before passing it to FastAccessRequestPresenter. Digit and
 * delete taps move a shared cursor over eight code slots and append to or trim one of two
 * StringBuilders. After each digit, checkFields counts the filled slots; when all eight are filled
 * and both entries match, it opens the BiometricPrompt. A successful scan hands the repeated code
 * to the presenter, whose view callbacks then open MainActivity, go to the password-change screen,
 * or return to login. A new presenter is made for each created view and disposed in onDestroyView.
 */
package com.beldalin.business.fragments.login_registration_fragments

import android.content.Intent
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
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.MainActivity
import com.beldalin.business.R
import com.beldalin.business.mvp.presenters.FastAccessRequestPresenter
import com.beldalin.business.mvp.views.FastAccessRequestView
import java.util.concurrent.Executor

class FastAccessRequestFragment : Fragment(), FastAccessRequestView {

    private lateinit var instructionTv: TextView
    private lateinit var codeOneTxt: TextView
    private lateinit var codeTwoTxt: TextView
    private lateinit var codeThreeTxt: TextView
    private lateinit var codeFourTxt: TextView
    private lateinit var codeOneSecondTxt: TextView
    private lateinit var codeTwoSecondTxt: TextView
    private lateinit var codeThreeSecondTxt: TextView
    private lateinit var codeFourSecondTxt: TextView
    private lateinit var fingerprintBtn: ImageButton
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
    private lateinit var closeTv: TextView
    private lateinit var logoutIv: ImageButton
    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    /**
     * Index into codesList, normally 0 to 7, and 8 only after a digit tap while all slots are
     * full; it points either at the next empty slot or, after a delete, at the last filled one.
     */
    private var cursor = 0
    /**
     * Only read inside checkFields, which recounts it from the slots first, so the delete
     * handler's decrement can take it below zero without effect.
     */
    private var codeLength = 0

    private lateinit var presenter: FastAccessRequestPresenter

    /**
     * The ten digit keys; each listener reads its own key's text, so list order does not change
     * which digit is entered.
     */
    private val numbersList: MutableList<TextView> = mutableListOf()
    private val codesList: MutableList<TextView> = mutableListOf()

    /**
     * Holds the digits typed into slots 0-3, while secondCodeBuilder holds those typed into slots
     * 4-7; checkFields compares their strings once all eight slots are filled.
     */
    private val firstCodeBuilder: StringBuilder = StringBuilder()
    private val secondCodeBuilder: StringBuilder = StringBuilder()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_fast_access_request, container, false)

        presenter = FastAccessRequestPresenter(this, requireContext())

        initFields(view)

        closeTv.setOnClickListener {
            presenter.checkChanged()
        }

        logoutIv.setOnClickListener {
            presenter.clearUsers()
        }

        for (numTv in numbersList) {
            numTv.setOnClickListener {
                try {
                    // A filled slot means cursor was left on the last filled slot, so it steps
                    // past it first. Example: deleting the third of three digits leaves cursor on
                    // slot 1, and the next tap writes slot 2.
                    if (codesList[cursor].text != "") {
                        cursor += 1
                    }
                    // If cursor has just become 8, this index throws; the empty catch swallows it,
                    // so no digit is stored and cursor stays at 8.
                    codesList[cursor].text = numTv.text
                    // The cursor position decides the builder: below 4 the digit joins the first
                    // entry, from 4 on it joins the repetition.
                    if (cursor < 4) {
                        instructionTv.text = "Придумайте код для быстрого доступа к приложению"
                        firstCodeBuilder.append(numTv.text)
                        Log.e("TAG", "onCreateView: First -> ${firstCodeBuilder.length}")
                    } else {
                        instructionTv.text = "Повторите код для быстрого доступа к приложению"
                        secondCodeBuilder.append(numTv.text)
                        Log.e("TAG", "onCreateView: Second -> ${secondCodeBuilder.length}")
                    }
                    // Filling slot 3 completes the first entry, so the repeat instruction replaces
                    // the one set just above.
                    if (cursor == 3) {
                        instructionTv.text = "Повторите код для быстрого доступа к приложению"
                    }
                    // Removes the empty-circle drawable, which the delete handler puts back.
                    codesList[cursor].setBackgroundResource(0)
                    // The cursor stops at 7 here; on the next tap, the filled-slot check at the
                    // top moves it past the last slot.
                    if (cursor != 7) {
                        cursor += 1
                    }
                } catch (_: Exception) {
                }
                // Runs even after a swallowed exception, so a tap with all slots full checks the
                // pair again and can reopen the prompt or repeat the toast.
                checkFields()
            }
        }

        numberDeleteTxt.setOnClickListener {
            // Steps back when cursor is 8 or sits on an empty slot just after the last digit, so
            // the slot cleared below is the last filled one. Example: with five digits, cursor is
            // 5 and slot 5 is empty, so cursor becomes 4 and slot 4 is cleared.
            if (cursor == 8 || (cursor != 0 && codesList[cursor].text == "")) {
                cursor--
            }
            // At slot 0 with nothing typed, the isNotEmpty check leaves firstCodeBuilder unchanged
            // and only slot 0 is reset.
            if (cursor < 4) {
                instructionTv.text = "Придумайте код для быстрого доступа к приложению"
                if (firstCodeBuilder.isNotEmpty()) {
                    firstCodeBuilder.deleteCharAt(firstCodeBuilder.length - 1)
                }
                Log.e("TAG", "onCreateView: First -> ${firstCodeBuilder.length}")
            } else {
                if (secondCodeBuilder.isNotEmpty()) {
                    secondCodeBuilder.deleteCharAt(secondCodeBuilder.length - 1)
                }
                Log.e("TAG", "onCreateView: Second -> ${secondCodeBuilder.length}")
            }
            codesList[cursor].text = ""
            codesList[cursor].setBackgroundResource(R.drawable.circle_password_drawable)
            // Leaves cursor on the last filled slot, which the digit handler steps past; at 0 it
            // stays put.
            if (cursor != 0) {
                cursor--
            }
            codeLength--
        }

        // Runs the authentication callbacks on the main thread, where the presenter is called.
        executor = ContextCompat.getMainExecutor(requireContext())
        biometricPrompt = BiometricPrompt(this@FastAccessRequestFragment,
            executor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence,
                ) {
                    // Errors, such as pressing the negative button, only reach super, so the
                    // screen keeps all eight slots filled.
                    super.onAuthenticationError(errorCode, errString)
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult,
                ) {
                    super.onAuthenticationSucceeded(result)
                    // secondCodeBuilder held the same string as firstCodeBuilder when checkFields
                    // opened the prompt.
                    presenter.updateFastAccessEnabled(true, secondCodeBuilder.toString())
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                }
            })
        // BiometricPrompt requires a negative button text when device credentials are not allowed,
        // and this builder does not allow them.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Приложите палец для входа")
            .setNegativeButtonText("Отмена")
            .build()
        return view
    }

    /**
     * Binds the views and resets all entry state. The reset is needed because the fragment
     * instance outlives its view: when onCreateView runs again, the lists would otherwise grow
     * past eight slots and keep the old views.
     */
    private fun initFields(view: View) {
        with(view) {
            instructionTv = findViewById(R.id.fast_access_request_instruction_tv)
            codeOneTxt = findViewById(R.id.fast_access_code_one)
            codeTwoTxt = findViewById(R.id.fast_access_code_two)
            codeThreeTxt = findViewById(R.id.fast_access_code_three)
            codeFourTxt = findViewById(R.id.fast_access_code_four)
            codeOneSecondTxt = findViewById(R.id.fast_access_code_one_second)
            codeTwoSecondTxt = findViewById(R.id.fast_access_code_two_second)
            codeThreeSecondTxt = findViewById(R.id.fast_access_code_three_second)
            codeFourSecondTxt = findViewById(R.id.fast_access_code_four_second)
            numberOneTxt = findViewById(R.id.fast_access_number_one)
            numberTwoTxt = findViewById(R.id.fast_access_number_two)
            numberThreeTxt = findViewById(R.id.fast_access_number_three)
            numberFourTxt = findViewById(R.id.fast_access_number_four)
            numberFiveTxt = findViewById(R.id.fast_access_number_five)
            numberSixTxt = findViewById(R.id.fast_access_number_six)
            numberSevenTxt = findViewById(R.id.fast_access_number_seven)
            numberEightTxt = findViewById(R.id.fast_access_number_eight)
            numberNineTxt = findViewById(R.id.fast_access_number_nine)
            numberZeroTxt = findViewById(R.id.fast_access_number_zero)
            numberDeleteTxt = findViewById(R.id.fast_access_delete)
            fingerprintBtn = findViewById(R.id.fast_access_fingerprint)
            closeTv = findViewById(R.id.fast_access_close_tv)
            logoutIv = findViewById(R.id.fast_access_logout_iv)

            codesList.clear()
            numbersList.clear()
            cursor = 0
            firstCodeBuilder.setLength(0)
            secondCodeBuilder.setLength(0)
            // Slots 0-3 hold the new code, slots 4-7 its repetition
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
    }

    /**
     * Opens the fingerprint prompt only when all eight slots are filled and both four-digit
     * entries are equal. A mismatch shows a toast and clears nothing, so the user must delete
     * digits to retry.
     */
    private fun checkFields() {
        // Counted afresh each time, also after a pair that didn't match.
        codeLength = 0
        for (codeTv in codesList) {
            if (codeTv.text.isNotEmpty()) {
                codeLength++
            }
        }
        if (codeLength == 8) {
            if (firstCodeBuilder.toString() == secondCodeBuilder.toString()) {
                biometricPrompt.authenticate(promptInfo)
            } else {
                Toast.makeText(requireContext(), "Don't same", Toast.LENGTH_SHORT).show()
            }
        } else {
            codeLength = 0
        }
    }

    /**
     * Hands on to presenter.checkChanged, the same call the close button makes.
     */
    override fun showFastAccessUpdated() {
        presenter.checkChanged()
    }

    /**
     * Returns to login; this is the view side of the logout button's presenter.clearUsers request.
     */
    override fun showUserCleared() {
        findNavController().navigate(
            R.id.action_fastAccessRequestFragment_to_loginFragment
        )
    }

    /**
     * Finishes the hosting activity after starting MainActivity, so going back does not return to
     * this screen.
     */
    override fun showTrueResult() {
        startActivity(Intent(requireActivity(), MainActivity::class.java))
        requireActivity().finish()
    }

    override fun showFalseResult() {
        findNavController().navigate(
            R.id.action_fastAccessRequestFragment_to_personalAreaChangePasswordFragment
        )
    }

    /**
     * The presenter is disposed before super.onDestroyView, and the next onCreateView creates a
     * new one.
     */
    override fun onDestroyView() {
        presenter.dispose()
        super.onDestroyView()
    }

    /**
     * This screen shows no loading indicator or error text, so this callback and the two below do
     * nothing.
     */
    override fun startLoading() {
    }

    override fun endLoading() {
    }

    override fun showError(error: String) {
    }
}
