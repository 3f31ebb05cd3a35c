/*
 * Second login step: it collects a code split over four fields, and when each field holds one
 * character it stores a user record through the injected presenter and moves on. The phone number
 * and password come from the fragment arguments and are combined with fixed values into that
 * record. A 60-second countdown starts when the view is created and hides the resend link until it
 * ends; tapping the link starts the countdown again. The countdown is cancelled in onStop and
 * onDestroyView, and onStart restarts it from the full minute while the countdown text is visible.
 * The presenter's view callbacks are empty, so this screen does not act on the result of the
 * insert.
 */
package com.beldalin.business.fragments.login_registration_fragments.login_fragments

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
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R
import com.beldalin.business.helpers.TransitionTextWatcher
import com.beldalin.business.models.UserModel
import com.beldalin.business.mvp.presenters.UserDbPresenter
import com.beldalin.business.mvp.views.UserDbView
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter

class LoginTwoFragment : MvpAppCompatFragment(), UserDbView {
    private lateinit var backBtn:ImageView
    private lateinit var number:TextView
    private lateinit var codeOneEt:EditText
    private lateinit var codeTwoEt:EditText
    private lateinit var codeThreeEt:EditText
    private lateinit var codeFourEt:EditText
    private lateinit var loginBtn:Button
    private lateinit var resendCodeTv:TextView
    private lateinit var resendTimerTv:TextView

    /**
     * Created once per fragment instance, not once per view, so its callbacks write to whichever
     * views onCreateView assigned last; it ticks every second for one minute.
     */
    private val timer = object : CountDownTimer(60000,1000){
        override fun onTick(millisUntilFinished: Long) {
            // Single-digit seconds get a leading zero
            if (millisUntilFinished >= 10000){
                // Whole seconds come from integer division: 45000 ms gives 45, shown as 00:45.
                resendTimerTv.text = "Отправить код повторно можно через 00:${millisUntilFinished / 1000} сек."
            }else{
                // Example: 9500 ms gives 9, shown as 00:09.
                resendTimerTv.text = "Отправить код повторно можно через 00:0${millisUntilFinished/1000} сек."
            }
        }

        // When the minute runs out, the countdown text is replaced by the resend link.
        override fun onFinish() {
            resendCodeTv.visibility = View.VISIBLE
            resendTimerTv.visibility = View.GONE
        }
    }

    /**
     * Moxy assigns this through the generated binder, and the login click handler uses it.
     */
    @InjectPresenter
    lateinit var userDbPresenter: UserDbPresenter

    override fun onCreateView(  inflater: LayoutInflater,
                                container: ViewGroup?,
                                savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_log_step_two, container, false)
        backBtn = view.findViewById(R.id.log_two_back)
        number = view.findViewById(R.id.log_two_number_txt)
        codeOneEt = view.findViewById(R.id.log_two_code_one_et)
        codeTwoEt = view.findViewById(R.id.log_two_code_two_et)
        codeThreeEt = view.findViewById(R.id.log_two_code_three_et)
        codeFourEt = view.findViewById(R.id.log_two_code_four_et)
        loginBtn = view.findViewById(R.id.log_two_login_btn)
        resendCodeTv = view.findViewById(R.id.log_step_two_resend_code_tv)
        resendTimerTv = view.findViewById(R.id.log_step_two_resend_timer_tv)

        // Links the code fields in order; the fourth field gets no watcher, and the first is
        // passed null as its second argument.
        codeOneEt.addTextChangedListener(TransitionTextWatcher(codeTwoEt,null))
        codeTwoEt.addTextChangedListener(TransitionTextWatcher(codeThreeEt,codeOneEt))
        codeThreeEt.addTextChangedListener(TransitionTextWatcher(codeFourEt,codeTwoEt))

        // Both arguments must be present, because !! throws NullPointerException otherwise and
        // view creation fails.
        val phone = arguments?.getString("phone_number")!!
        val country = getString(R.string.uae)
        val password = arguments?.getString("password")!!

        // Built once when the view is created, so every login click inserts this same record.
        val user = UserModel(2,15,"Alex",phone,"alex@mail.example",mutableListOf(),0,"",null,"",false,"","",false,country,"seller",false,false,password,"")

        loginBtn.setOnClickListener {
            if (checkCodes()){
                // Navigation follows the insert call straight away without waiting for any
                // presenter callback.
                userDbPresenter.insertUser(user,requireContext())
                findNavController().navigate(R.id.action_loginTwoFragment_to_fastAccessRequestFragment)
            } else {
                Toast.makeText(requireContext(),getString(R.string.code_is_wrong),Toast.LENGTH_SHORT).show()
            }
        }


        // The countdown starts as soon as the view exists, so the resend link stays hidden for the
        // first minute.
        startTimer()
        resendCodeTv.setOnClickListener {
            // The link only shows after the countdown has finished, so this starts a fresh minute
            // and puts the screen back into the countdown state.
            startTimer()
            resendCodeTv.visibility = View.GONE
            resendTimerTv.visibility = View.VISIBLE
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    private fun startTimer(){
        timer.start()
    }

    private fun stopTimer(){timer.cancel()}
    /**
     * Cancelling here stops later ticks from writing to views of the destroyed hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopTimer()
    }

    override fun onStart() {
        super.onStart()
        // Visible countdown text means a countdown was running; cancel and start restart it from
        // 60 seconds instead of resuming it.
        if (resendTimerTv.visibility == View.VISIBLE) {
            stopTimer()
            startTimer()
        }
    }

    override fun onStop() {
        super.onStop()
        // Paired with onStart, so the countdown does not run while the fragment is stopped.
        stopTimer()
    }

    // Each code field must hold exactly one digit
    private fun checkCodes(): Boolean{
        // Only lengths are checked, so any single character passes, and the entered values are
        // compared with nothing.
        return codeOneEt.text.length == 1 && codeTwoEt.text.length == 1 && codeThreeEt.text.length == 1 && codeFourEt.text.length == 1
    }
    /**
     * This and the following UserDbView callbacks are left empty.
     */
    override fun updated() {

    }

    override fun loadUserFromDb(user: UserModel) {
    }

    override fun showError(error: String) {

    }

    override fun clearUsers() {

    }
}
