/*
 * Drives the screen where a four-character confirmation code is entered after a password change.
 * onCreateView wires the views and hands the joined code to the presenter, which reports back
 * through the view callbacks: showUserFromDb, showUserInfo, showSuccess, showFail and showError. A
 * 60-second countdown hides the resend link until it finishes. onStop and onStart cancel the
 * countdown and start it again. The presenter is created in onCreateView and disposed in
 * onDestroyView, so every presenter call belongs between those two.
 */
package com.beldalin.business.fragments.login_registration_fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController

import com.beldalin.business.R
import com.beldalin.business.helpers.TransitionTextWatcher
import com.beldalin.business.models.User
import com.beldalin.business.models.UserModel
import com.beldalin.business.presenters.PersonalAreaChangePasswordCodePresenter
import com.beldalin.business.views.PersonalAreaChangePasswordCodeView

class PersonalAreaChangePasswordCodeFragment : Fragment(), PersonalAreaChangePasswordCodeView {
    private lateinit var presenter: PersonalAreaChangePasswordCodePresenter

    private lateinit var backBtn: ImageView
    private lateinit var numberTv: TextView
    private lateinit var codeOneEt: EditText
    private lateinit var codeTwoEt: EditText
    private lateinit var codeThreeEt: EditText
    private lateinit var codeFourEt: EditText
    private lateinit var loginBtn: Button
    private lateinit var resendTimerTv: TextView
    private lateinit var resendCodeTv: TextView

    private var currentUser: UserModel? = null

    /**
     * Runs for 60 seconds and ticks once per second. Its callbacks touch resendTimerTv and
     * resendCodeTv, so it must only be started after onCreateView has bound them. For example,
     * 42000 ms left shows 00:42, and 9500 ms left shows 00:09.
     */
    private val timer = object : CountDownTimer(60_000L, 1_000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Seconds below ten get a leading zero
            if (millisUntilFinished / 1000 >= 10)
                resendTimerTv.text =
                    "Отправить код повторно можно через 00:${millisUntilFinished / 1000} сек."
            else
                resendTimerTv.text =
                    "Отправить код повторно можно через 00:0${millisUntilFinished / 1000} сек."
        }

        override fun onFinish() {
            timerRunning = false
            resendCodeTv.visibility = View.VISIBLE
            resendTimerTv.visibility = View.GONE
        }
    }
    private val updatedLiveData = MutableLiveData(false)
    /**
     * True from startTimer until onFinish or stopTimer. onStop reads it to decide whether the
     * countdown should come back on the next onStart.
     */
    private var timerRunning = false
    private var resumeTimer = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_log_step_two, container, false)

        presenter = PersonalAreaChangePasswordCodePresenter(this, requireContext())

        backBtn = view.findViewById(R.id.log_two_back)
        numberTv = view.findViewById(R.id.log_step_two_code_send_number_tv)
        codeOneEt = view.findViewById(R.id.log_two_code_one_et)
        codeTwoEt = view.findViewById(R.id.log_two_code_two_et)
        codeThreeEt = view.findViewById(R.id.log_two_code_three_et)
        codeFourEt = view.findViewById(R.id.log_two_code_four_et)
        loginBtn = view.findViewById(R.id.log_two_login_btn)
        resendCodeTv = view.findViewById(R.id.log_step_two_resend_code_tv)
        resendTimerTv = view.findViewById(R.id.log_step_two_resend_timer_tv)

        // Each field gets its following field and its preceding field as watcher arguments, with
        // null at the two ends of the row.
        codeOneEt.addTextChangedListener(TransitionTextWatcher(codeTwoEt, null))
        codeTwoEt.addTextChangedListener(TransitionTextWatcher(codeThreeEt, codeOneEt))
        codeThreeEt.addTextChangedListener(TransitionTextWatcher(codeFourEt, codeTwoEt))
        codeFourEt.addTextChangedListener(TransitionTextWatcher(null, codeThreeEt))

        loginBtn.setOnClickListener {
            // The code is built only when all four fields hold exactly one character. For example,
            // the fields 1, 2, 3 and 4 send the code 1234.
            if (checkCodes()) {
                val code = StringBuilder()
                    .append(codeOneEt.text)
                    .append(codeTwoEt.text)
                    .append(codeThreeEt.text)
                    .append(codeFourEt.text)
                    .toString()
                presenter.sendCode(code)
            } else {
                Toast.makeText(requireContext(), getString(R.string.code_is_wrong), Toast.LENGTH_SHORT)
                    .show()
            }
        }

        startTimer()

        // start() restarts the countdown from the full 60 seconds. The stored user holds the new
        // password, which the presenter sends again for a new code.
        resendCodeTv.setOnClickListener {
            // currentUser stays null until showUserFromDb runs. A tap before that sends nothing,
            // but it still restarts the countdown and swaps the two texts.
            currentUser?.let { presenter.resendCode(it.password) }
            startTimer()
            resendCodeTv.visibility = View.GONE
            resendTimerTv.visibility = View.VISIBLE
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // Both loads end by writing numberTv, so whichever callback arrives last sets the shown
        // email. Only the first load stores currentUser, which the resend link needs.
        presenter.loadUser()
        presenter.loadUserInfo()

        return view
    }

    private fun startTimer() {
        timerRunning = true
        timer.start()
    }

    private fun stopTimer() {
        timerRunning = false
        timer.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here keeps onFinish from writing to views that no longer belong to a live
        // layout.
        stopTimer()
        presenter.dispose()
    }

    override fun onStop() {
        super.onStop()
        // This captures the running state before stopTimer clears it. Without that order, onStart
        // would never see a countdown to restart.
        resumeTimer = timerRunning
        stopTimer()
    }

    override fun onStart() {
        super.onStart()
        // Restarting calls start(), so the countdown begins again from the full 60 seconds rather
        // than from the time that was left. If the countdown had already finished before onStop,
        // resumeTimer is false and the resend link stays visible.
        if (resumeTimer && !timerRunning) startTimer()
        resumeTimer = false
    }

    // Each code field must hold exactly one character
    private fun checkCodes(): Boolean {
        return (!(
                codeOneEt.text.isNullOrEmpty()
                        || codeTwoEt.text.isNullOrEmpty()
                        || codeThreeEt.text.isNullOrEmpty()
                        || codeFourEt.text.isNullOrEmpty()
                        || codeOneEt.text.length > 1
                        || codeTwoEt.text.length > 1
                        || codeThreeEt.text.length > 1
                        || codeFourEt.text.length > 1)
                )
    }

    override fun showUserFromDb(user: UserModel) {
        currentUser = user
        numberTv.text = "На ${user.email} отправлен код подтверждения"
    }

    override fun showUserInfo(user: User) {
        numberTv.text = "На ${user.email} отправлен код подтверждения"
    }

    override fun showError(error: String) {
        Log.e("TAGLoginTwo", "showError: $error")
    }

    override fun showSuccess() {
        // This is reached only after the presenter accepts the code. It moves forward to the fast
        // access request screen instead of popping back.
        findNavController().navigate(R.id.fastAccessRequestFragment)
    }

    override fun showFail() {
        Toast.makeText(requireContext(), "Код невервый", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {

    }

    override fun endLoading() {

    }
}
