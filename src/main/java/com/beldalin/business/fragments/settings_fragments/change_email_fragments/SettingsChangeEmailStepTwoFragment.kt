/*
 * Shows a four-field confirmation-code screen in the change-email flow and moves on to the next
 * step only when every field is filled. Each field gets a TransitionTextWatcher that knows its
 * next and previous neighbour, so the four fields form a chain. The e-mail passed in the fragment
 * arguments is put into the prompt text. The continue button asks checkCodes before navigating,
 * and the back button pops the back stack.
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

class SettingsChangeEmailStepTwoFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var continueBtn: MaterialButton
    private lateinit var codeOneEt: EditText
    private lateinit var codeTwoEt: EditText
    private lateinit var codeThreeEt: EditText
    private lateinit var codeFourEt: EditText
    private lateinit var codeNumberTv: TextView
    private lateinit var emailTv: TextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_settings_change_email_step_three, container, false)

        backBtn = view.findViewById(R.id.settings_change_email_back)
        continueBtn = view.findViewById(R.id.settings_change_email_continue_btn)
        codeNumberTv = view.findViewById(R.id.log_step_two_code_send_number_tv)
        emailTv = view.findViewById(R.id.settings_change_email_email_txt)
        codeOneEt = view.findViewById(R.id.log_two_code_one_et)
        codeTwoEt = view.findViewById(R.id.log_two_code_two_et)
        codeThreeEt = view.findViewById(R.id.log_two_code_three_et)
        codeFourEt = view.findViewById(R.id.log_two_code_four_et)

        // Each watcher gets the next field first and the previous field second, so the four calls
        // chain the fields 1→2→3→4; the first field has no previous (null) and the last has no
        // next (null).
        codeOneEt.addTextChangedListener(TransitionTextWatcher(codeTwoEt, null))
        codeTwoEt.addTextChangedListener(TransitionTextWatcher(codeThreeEt, codeOneEt))
        codeThreeEt.addTextChangedListener(TransitionTextWatcher(codeFourEt, codeTwoEt))
        codeFourEt.addTextChangedListener(TransitionTextWatcher(null, codeThreeEt))

        // If arguments are missing or hold no "email" key, the template receives null and shows
        // the text "null".
        codeNumberTv.text = "На ${arguments?.getString("email")} отправлен смс с кодом подтверждения"

        continueBtn.setOnClickListener {
            // When the check fails the click does nothing: no message appears and focus does not
            // move.
            if (checkCodes()) {
                findNavController().navigate(R.id.action_settingsChangeEmailStepTwoFragment_to_settingsChangeEmailStepThreeFragment)
            }
        }

        backBtn.setOnClickListener {
            // Returns to the previous destination on the navigation back stack.
            findNavController().popBackStack()
        }


        return view
    }

    // True when each of the four code fields holds exactly one character
    private fun checkCodes(): Boolean {
        // The nested checks stop at the first field that fails; for example, contents "1", "2",
        // "", "4" return false at the third field, and "12" in any field also fails because its
        // length is 2.
        return if (codeOneEt.text.length == 1) {
            if (codeTwoEt.text.length == 1) {
                if (codeThreeEt.text.length == 1) {
                    codeFourEt.text.length == 1;
                } else false
            } else false
        } else false
    }

}
