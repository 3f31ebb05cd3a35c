/*
 * Collects a four-digit confirmation code and moves to the completion screen once every digit
 * field is filled. Each of the four single-character fields gets a TransitionTextWatcher holding
 * its neighbours, which links them in the order one, two, three, four. The header names the
 * address that step three passed in the "email" argument. Continue only checks that each field is
 * filled and does not compare the digits against anything.
 */
package com.beldalin.business.fragments.settings_fragments.change_email_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.helpers.TransitionTextWatcher

class SettingsChangeEmailStepFourFragment : Fragment() {
    private lateinit var  backBtn : ImageView
    private lateinit var  continueBtn : MaterialButton
    private lateinit var  codeNumberTv : TextView
    private lateinit var  emailTv : TextView
    private lateinit var  codeOneEt : EditText
    private lateinit var  codeTwoEt : EditText
    private lateinit var  codeThreeEt : EditText
    private lateinit var  codeFourEt : EditText

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_settings_change_email_step_three, container, false)
        backBtn = v.findViewById(R.id.settings_change_email_back)
        continueBtn = v.findViewById(R.id.settings_change_email_continue_btn)
        codeNumberTv = v.findViewById(R.id.log_step_two_code_send_number_tv)
        emailTv = v.findViewById(R.id.settings_change_email_email_txt)
        codeOneEt = v.findViewById(R.id.log_two_code_one_et)
        codeTwoEt = v.findViewById(R.id.log_two_code_two_et)
        codeThreeEt = v.findViewById(R.id.log_two_code_three_et)
        codeFourEt = v.findViewById(R.id.log_two_code_four_et)
        // The first field has no previous neighbour and the last has no next one, so the chain
        // ends are passed null.
        codeOneEt.addTextChangedListener(TransitionTextWatcher(codeTwoEt, null))
        codeTwoEt.addTextChangedListener(TransitionTextWatcher(codeThreeEt, codeOneEt))
        codeThreeEt.addTextChangedListener(TransitionTextWatcher(codeFourEt, codeTwoEt))
        codeFourEt.addTextChangedListener(TransitionTextWatcher(null, codeThreeEt))
        // The key "email" matches the bundle built in
        // SettingsChangeEmailStepThreeFragment.showSuccessResult. Without arguments the safe call
        // yields null, and the text then shows "null".
        codeNumberTv.text = "На ${arguments?.getString("email")} отправлен смс с кодом подтверждения"

        continueBtn.setOnClickListener {
            // If checkCodes fails, the click does nothing, and no message is shown.
            if (checkCodes()) {
                findNavController().navigate(R.id.action_settingsChangeEmailStepFourFragment_to_settingsCompleteFragment)
            }
        }
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }


        return v
    }
    /**
     * Returns true only when all four fields hold exactly one character. For example, "1", "2",
     * "", "4" gives false at the third check, and "12" in any field also fails.
     */
    private fun checkCodes() : Boolean {
        var res = false
        if (codeOneEt.text.length == 1){
            if (codeTwoEt.text.length == 1){
                if (codeThreeEt.text.length == 1){
                    if (codeFourEt.text.length == 1){
                        res =true
                    }
                }
            }
        }
        return res
    }
}
