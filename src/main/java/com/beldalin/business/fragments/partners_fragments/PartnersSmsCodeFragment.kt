/*
 * Shows the partner sign-up step where the user types a four-character SMS code into four
 * one-character boxes. TransitionTextWatcher links the boxes so that typing moves focus forward
 * and deleting moves it back. The phone number comes in through the fragment arguments and is
 * shown in the prompt. Confirm checks only that every box is filled, then navigates to the
 * completion screen. Back pops the navigation stack.
 */
package com.beldalin.business.fragments.partners_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.helpers.TransitionTextWatcher

class PartnersSmsCodeFragment : Fragment() {

    /**
     * Each box holds one character of the code. The four boxes are read together only by
     * checkCodes.
     */
    private lateinit var codeOneEt : EditText
    private lateinit var codeTwoEt : EditText
    private lateinit var codeThreeEt : EditText
    private lateinit var codeFourEt : EditText
    private lateinit var phoneNumberTv : TextView
    private lateinit var backBtn : ImageView
    private lateinit var confirmBtn : MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_partners_sms_code, container, false)

        backBtn = view.findViewById(R.id.partners_sms_code_back_btn)
        codeOneEt = view.findViewById(R.id.partners_sms_code_one_et)
        codeTwoEt = view.findViewById(R.id.partners_sms_code_two_et)
        codeThreeEt = view.findViewById(R.id.partners_sms_code_three_et)
        codeFourEt = view.findViewById(R.id.partners_sms_code_four_et)
        phoneNumberTv = view.findViewById(R.id.partners_sms_code_number_tv)
        confirmBtn = view.findViewById(R.id.partners_sms_code_confirm_btn)

        // Focus moves forward on input and back on deletion between the code digits
        codeOneEt.addTextChangedListener(TransitionTextWatcher(codeTwoEt, null))
        codeTwoEt.addTextChangedListener(TransitionTextWatcher(codeThreeEt, codeOneEt))
        codeThreeEt.addTextChangedListener(TransitionTextWatcher(codeFourEt, codeTwoEt))
        // The last box has no next target and the first box has no previous one, so null marks
        // both ends of the chain.
        codeFourEt.addTextChangedListener(TransitionTextWatcher(null, codeThreeEt))



        // If there are no arguments or the key is missing, this is null, and the string template
        // below prints the text "null" in its place.
        val phoneNumber = arguments?.getString("phone_number")

        // Built from concatenated parts, with a line break placed before the number.
        phoneNumberTv.text = "Вам отправлен SMS-код на номер" +
                            "\n$phoneNumber. Введите" +
                            " код для подтверждения" +
                            " Вашего телефона"
        confirmBtn.setOnClickListener {
            // On success a short toast appears and the screen moves on. On failure the
            // code_is_wrong toast appears and the user stays here with the boxes unchanged.
            if(checkCodes()){
                Toast.makeText(requireContext(), "It's OK", Toast.LENGTH_SHORT).show()
                findNavController().navigate(R.id.action_partnersSmsCodeFragment_to_partnersCompleteFragment)
            } else{
                Toast.makeText(requireContext(), getString(R.string.code_is_wrong), Toast.LENGTH_SHORT).show()
            }
        }
        backBtn.setOnClickListener { findNavController().popBackStack() }
        return view
    }

    /**
     * Returns true only when each of the four boxes holds exactly one character. The content is
     * never compared with any expected code. For example, the boxes "1", "2", "", "4" fail because
     * the third has length 0.
     */
    private fun checkCodes(): Boolean{
        return codeOneEt.text.length == 1
                && codeTwoEt.text.length == 1
                && codeThreeEt.text.length == 1
                && codeFourEt.text.length == 1
    }

}
