/*
 * Runs the SMS-code step of password recovery, with four one-character fields, a 60-second resend
 * countdown and navigation onward. onCreateView binds the views, links the fields to each other,
 * fills in the phone number from the arguments and starts the shared timer. onStop cancels that
 * timer. onStart restarts it only while the countdown label is shown. Continuing passes the same
 * phone number on to the next screen.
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

class PasswordRecoveryPhoneConfirmFragment: Fragment() {
    private lateinit var codeFourEt: EditText
    private lateinit var codeNumberTv: TextView
    private lateinit var codeOneEt: EditText
    private lateinit var codeThreeEt: EditText
    private lateinit var codeTwoEt: EditText
    private lateinit var loginBtn: Button
    private lateinit var backBtn: ImageView
    private lateinit var resendCodeTv: TextView
    private lateinit var resendTimerTv: TextView

    /**
     * One timer object serves the whole fragment: 60 s in 1 s ticks. Calling start() again begins
     * a fresh 60 s run; it does not resume.
     */
    private val timer = object: CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Pads seconds below ten with a zero, e.g. 45000 ms gives 00:45 and 9000 ms gives
            // 00:09. Integer division turns 9999 ms into 9.
            val timerText = if (millisUntilFinished >= 10000) {
                "Отправить код повторно можно через 00:" + "${millisUntilFinished / 1000} сек."
            } else {
                "Отправить код повторно можно через 00:0" + "${millisUntilFinished / 1000} сек."
            }
            resendTimerTv.text = timerText
        }
        // When the countdown ends, the label is replaced by the tappable resend link.
        override fun onFinish() {
            resendCodeTv.visibility = View.VISIBLE
            resendTimerTv.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_password_recovery_phone_confirm, container, false)
        backBtn = view.findViewById(R.id.settings_change_email_back)
        codeNumberTv = view.findViewById(R.id.log_step_two_code_send_number_tv)
        codeOneEt = view.findViewById(R.id.log_two_code_one_et)
        codeTwoEt = view.findViewById(R.id.log_two_code_two_et)
        codeThreeEt = view.findViewById(R.id.log_two_code_three_et)
        codeFourEt = view.findViewById(R.id.log_two_code_four_et)
        loginBtn = view.findViewById(R.id.settings_change_email_continue_btn)
        resendCodeTv = view.findViewById(R.id.log_step_two_resend_code_tv)
        resendTimerTv = view.findViewById(R.id.log_step_two_resend_timer_tv)

        // Each watcher gets its neighbouring fields, with null at the two ends of the chain.
        codeOneEt.addTextChangedListener(TransitionTextWatcher(codeTwoEt, null))
        codeTwoEt.addTextChangedListener(TransitionTextWatcher(codeThreeEt, codeOneEt))
        codeThreeEt.addTextChangedListener(TransitionTextWatcher(codeFourEt, codeTwoEt))
        codeFourEt.addTextChangedListener(TransitionTextWatcher(null, codeThreeEt))

        // If the phone_number argument is absent, Kotlin string concatenation inserts the text
        // null.
        val codeTxt = "На " + arguments?.getString("phone_number") + " отправлен смс с кодом подтверждения"
        codeNumberTv.text = codeTxt

        loginBtn.setOnClickListener{
            if (checkCodes()) {
                val bundle = Bundle()
                bundle.putString("phone_number", arguments?.getString("phone_number"))
                this.findNavController().navigate(R.id.action_passwordRecoveryPhoneConfirmFragment_to_passwordRecoveryDateNameFragment, bundle)
            } else Toast.makeText(requireContext(), getString(R.string.code_is_wrong), Toast.LENGTH_SHORT).show()
        }
        // Starts the countdown on every view creation.
        startTimer()
        // Restarts the countdown and swaps the link back to the label, so onStart will restart the
        // timer again.
        resendCodeTv.setOnClickListener{
            startTimer()
            resendCodeTv.visibility = View.GONE
            resendTimerTv.visibility = View.VISIBLE
        }
        backBtn.setOnClickListener{
            this.findNavController().popBackStack()
        }
        return view
    }

    private fun startTimer() {
        timer.start()
    }

    private fun stopTimer() {
        timer.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopTimer()
    }

    /**
     * The check skips a restart after the countdown has finished. The timer restarts from the full
     * 60 s, not from the time that was left.
     */
    override fun onStart() {
        super.onStart()
        if (resendTimerTv.visibility == View.VISIBLE) {
            stopTimer()
            startTimer()
        }
    }

    /**
     * Cancelling here stops ticks from updating views while the fragment is not started.
     */
    override fun onStop() {
        super.onStop()
        stopTimer()
    }

    /**
     * Checks only that each field holds exactly one character, never the digits themselves. For
     * example, 1, 2, empty, 4 fails.
     */
    private fun checkCodes(): Boolean{
        return codeOneEt.text.length == 1
                && codeTwoEt.text.length == 1
                && codeThreeEt.text.length == 1
                && codeFourEt.text.length == 1
    }

}
