/*
 * Confirms a password-recovery code sent by email. The user types the code into four one-digit
 * fields, and a watcher on each field moves focus to the next or previous field. The confirm
 * button joins the digits and gives them to a presenter, which reports back through the view
 * callbacks: success opens the new-password screen, and failure or error shows a toast. A
 * 60-second countdown blocks resending. When it ends, a resend link appears. The countdown is
 * stopped in onStop, restarted from the top in onStart, and cancelled in onDestroyView, where the
 * presenter is also disposed.
 */
package com.beldalin.business.fragments.login_registration_fragments.password_recovery

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R
import com.beldalin.business.helpers.TransitionTextWatcher
import com.beldalin.business.presenters.PasswordRecoveryEmailConfirmPresenter
import com.beldalin.business.views.PasswordRecoveryEmailConfirmView

class PasswordRecoveryEmailConfirmFragment : Fragment(), PasswordRecoveryEmailConfirmView {

    /**
     * Created in onCreateView with this fragment as its view, so every result arrives through
     * showSuccess, showFailure or showError.
     */
    private lateinit var presenter: PasswordRecoveryEmailConfirmPresenter

    private lateinit var backBtn: ImageView
    private lateinit var codeNumberTv: TextView
    private lateinit var codeOneEt: EditText
    private lateinit var codeTwoEt: EditText
    private lateinit var codeThreeEt: EditText
    private lateinit var codeFourEt: EditText
    private lateinit var loginBtn: Button
    private lateinit var number: TextView
    private lateinit var resendTimerTv: TextView
    private lateinit var resendCodeTv: TextView
    /**
     * There is one timer object, and every start reuses it. A start after cancel or finish counts
     * again from the full 60 s, ticking once a second.
     */
    private val timer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // The else branch keeps the seconds at two digits. For example, 45 000 ms shows 00:45,
            // and 9 000 ms shows 00:09 instead of 00:9.
            if (millisUntilFinished >= 10000) {
                resendTimerTv.text = "Отправить код повторно можно через 00:${millisUntilFinished / 1000} сек."
            } else {
                resendTimerTv.text = "Отправить код повторно можно через 00:0${millisUntilFinished / 1000} сек."
            }
        }

        // Hiding the timer label here is how onStart later knows that the countdown is over.
        override fun onFinish() {
            resendCodeTv.visibility = View.VISIBLE
            resendTimerTv.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_password_recovery_email_confirm, container, false)
        presenter = PasswordRecoveryEmailConfirmPresenter(this)
        backBtn = view.findViewById(R.id.settings_change_email_back)
        codeNumberTv = view.findViewById(R.id.log_step_two_code_send_number_tv)
        codeOneEt = view.findViewById(R.id.log_two_code_one_et)
        codeTwoEt = view.findViewById(R.id.log_two_code_two_et)
        codeThreeEt = view.findViewById(R.id.log_two_code_three_et)
        codeFourEt = view.findViewById(R.id.log_two_code_four_et)
        loginBtn = view.findViewById(R.id.settings_change_email_continue_btn)
        resendCodeTv = view.findViewById(R.id.log_step_two_resend_code_tv)
        resendTimerTv = view.findViewById(R.id.log_step_two_resend_timer_tv)

        // Each watcher gets the next and previous digit field
        codeOneEt.addTextChangedListener(TransitionTextWatcher(codeTwoEt, null))
        codeTwoEt.addTextChangedListener(TransitionTextWatcher(codeThreeEt, codeOneEt))
        codeThreeEt.addTextChangedListener(TransitionTextWatcher(codeFourEt, codeTwoEt))
        codeFourEt.addTextChangedListener(TransitionTextWatcher(null, codeThreeEt))

        // If the email argument is missing, the word null is printed in its place.
        codeNumberTv.text = "На ${arguments?.getString("email")} отправлено сообщение с кодом подтверждения"


        loginBtn.setOnClickListener {
            // Sending happens only after checkCodes passes, so the presenter always gets exactly
            // four characters. For example, fields holding 1, 2, 3 and 4 send 1234.
            if (checkCodes()) {
                val code = StringBuilder().append(codeOneEt.text)
                    .append(codeTwoEt.text)
                    .append(codeThreeEt.text)
                    .append(codeFourEt.text).toString()
                presenter.sendCode(code)
            } else {
                Toast.makeText(requireContext(), getString(R.string.code_is_wrong), Toast.LENGTH_SHORT).show()
            }
        }
        // The countdown starts as soon as the view is built. If the timer label is visible when
        // onStart runs, onStart cancels the countdown and starts it again from 60 s.
        startTimer()
        resendCodeTv.setOnClickListener {
            // The link is only visible after onFinish, so the timer is idle when it is started
            // again and counts from 60 s. A new code goes to the same email.
            arguments?.getString("email")?.let { presenter.resendCode(it) }
            startTimer()
            resendCodeTv.visibility = View.GONE
            resendTimerTv.visibility = View.VISIBLE
        }
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }

    private fun startTimer() {
        timer.start()
    }

    private fun stopTimer() {
        timer.cancel()
    }

    /**
     * Each field must hold exactly one character. An empty field, or one holding more than one
     * character, fails the check, and the code_is_wrong toast is shown instead of sending.
     */
    private fun checkCodes() : Boolean {
        if (codeOneEt.text.length == 1) {
            if (codeTwoEt.text.length == 1) {
                if (codeThreeEt.text.length == 1) {
                    if (codeFourEt.text.length == 1) {
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun showFailure() {
        Toast.makeText(requireContext(), "Неправильный код подтверждения", Toast.LENGTH_SHORT).show()
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * Navigates by destination id without arguments, so the email and code are not passed on.
     */
    override fun showSuccess() {
        findNavController().navigate(R.id.passwordRecoveryNewPasswordFragment)
    }

    override fun startLoading() {

    }

    override fun endLoading() {

    }

    /**
     * The timer is cancelled here because its callbacks write to label fields that belong to this
     * destroyed layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopTimer()
        presenter.dispose()
    }

    /**
     * Restarts the countdown when the fragment becomes visible again, unless it has already
     * finished and hidden the timer label.
     */
    override fun onStart() {
        super.onStart()
        if (resendTimerTv.visibility == View.VISIBLE) {
            stopTimer()
            startTimer()
        }
    }

    /**
     * Cancelling instead of pausing means onStart restarts the countdown from the full 60 s, not
     * from where it stopped.
     */
    override fun onStop() {
        super.onStop()
        stopTimer()
    }
}
