/*
 * Shows the last code-entry step of the phone-change flow and opens the completion screen when all
 * four code boxes are filled. onCreateView inflates the shared code layout, binds its views and
 * links the boxes with TransitionTextWatchers for focus movement. It also puts the phone_number
 * argument into the prompt. The continue button calls checkCodes and navigates only when every box
 * has exactly one character. No code value is compared here.
 */
package com.beldalin.business.fragments.settings_fragments.change_phone_fragments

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

class SettingsChangePhoneStepFourFragment: Fragment() {
  private lateinit var backBtn: ImageView
  private lateinit var codeOneEt: EditText
  private lateinit var codeTwoEt: EditText
  private lateinit var codeThreeEt: EditText
  private lateinit var codeFourEt: EditText
  private lateinit var continueBtn: MaterialButton
  private lateinit var emailTv: TextView
  private lateinit var codeNumberTv: TextView

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Views are attached by the fragment manager, hence attachToRoot false; the ids below belong
    // to this layout.
    val view = inflater.inflate(R.layout.fragment_settings_change_email_step_three, container, false)
    backBtn = view.findViewById(R.id.settings_change_email_back)

    codeNumberTv = view.findViewById(R.id.log_step_two_code_send_number_tv)
    continueBtn = view.findViewById(R.id.settings_change_email_continue_btn)
    emailTv = view.findViewById(R.id.settings_change_email_email_txt)
    codeOneEt = view.findViewById(R.id.log_two_code_one_et)
    codeTwoEt = view.findViewById(R.id.log_two_code_two_et)
    codeThreeEt = view.findViewById(R.id.log_two_code_three_et)
    codeFourEt = view.findViewById(R.id.log_two_code_four_et)

    // Focus moves forward/backward between the code boxes as digits are typed or erased
    codeOneEt.addTextChangedListener(TransitionTextWatcher(codeTwoEt, null))
    codeTwoEt.addTextChangedListener(TransitionTextWatcher(codeThreeEt, codeOneEt))
    codeThreeEt.addTextChangedListener(TransitionTextWatcher(codeFourEt, codeTwoEt))
    // Box one has no previous target and box four has no next one, so focus movement ends at both
    // edges.
    codeFourEt.addTextChangedListener(TransitionTextWatcher(null, codeThreeEt))
    // A missing arguments bundle or key makes the template print "null" in place of the number.
    codeNumberTv.text = "На ${arguments?.getString("phone_number")} отправлен смс с кодом подтверждения"

    continueBtn.setOnClickListener {
      // A false result ignores the click, so the user stays on this step.
      if (checkCodes()){
        findNavController().navigate(R.id.action_settingsChangePhoneStepFourFragment_to_settingsCompleteFragment)
      }
    }
    // Goes back to the screen that opened this step.
    backBtn.setOnClickListener { findNavController().popBackStack() }

    return view
  }

  // Every code box must hold exactly one character
  private fun checkCodes(): Boolean{
    // Boxes are checked in order and the first bad one ends it, e.g. "5","","2","8" fails at box
    // two; any single character passes, and two characters in one box fail.
    if (codeOneEt.text.length != 1) return false
    if (codeTwoEt.text.length != 1) return false
    if (codeThreeEt.text.length != 1) return false
    if (codeFourEt.text.length != 1) return false
    return true
  }

}
