/*
 * A form for a full name, email, phone number and a password typed twice, checked when the save
 * button is pressed. Each check method reads one field, sets its background to either the normal
 * or the error drawable, and returns whether the field passed. A short toast appears only when all
 * five checks pass.
 */
package com.beldalin.business.fragments.drawer.info_fragments

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.beldalin.business.R

class PersonalInfoFragment : Fragment() {

    private lateinit var lastFirstNameEt: EditText
    private lateinit var emailEt: EditText
    private lateinit var phoneNumberEt: EditText
    private lateinit var passwordEt: TextInputEditText
    private lateinit var repeatPasswordEt: TextInputEditText
    private lateinit var saveBtn: MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_personal_area_personal_info, container, false)

        lastFirstNameEt = view.findViewById(R.id.personal_info_first_last_name)
        emailEt = view.findViewById(R.id.personal_info_email)
        phoneNumberEt = view.findViewById(R.id.personal_info_phone_number)
        passwordEt = view.findViewById(R.id.personal_info_password)
        repeatPasswordEt = view.findViewById(R.id.personal_info_repeat_password)
        saveBtn = view.findViewById(R.id.personal_info_save_btn)

        when(arguments?.getString("user_type")){
            "physical" -> {

            }
            "ip" -> {

            }
            "employee" -> {

            }
            "juridical" -> {

            }
        }


        saveBtn.setOnClickListener {
            // `and` is the non-short-circuit Boolean infix, so all five checks run even after one
            // fails and every bad field is marked at once; with && the checks would stop at the
            // first failure and leave later fields unmarked.
            if (checkName() and checkEmail() and checkPhone() and checkPassword() and checkRepeatPassword()){
                Toast.makeText(requireContext(), "Saved", Toast.LENGTH_SHORT).show()
            }
        }


        return view
    }

    private fun checkName(): Boolean {
        // Passes when splitting on single spaces gives at least two pieces. For example, "Anna
        // Smith" splits into 2 pieces and passes, while "Anna" gives 1 piece and fails.
        val check = lastFirstNameEt.text.split(" ").size > 1

        if (check){
            lastFirstNameEt.setBackgroundResource(R.drawable.et_drawable_login)
        }
        else {
            lastFirstNameEt.setBackgroundResource(R.drawable.et_login_drawable_error)
        }

        return check
    }

    /**
     * Uses the platform's built-in email pattern, so the accepted format is whatever that pattern
     * allows.
     */
    private fun checkEmail(): Boolean {

        // matches() requires the whole text to be an address.
        val check = Patterns.EMAIL_ADDRESS.matcher(emailEt.text).matches()

        if (check){
            emailEt.setBackgroundResource(R.drawable.et_drawable_login)
        }else {
            emailEt.setBackgroundResource(R.drawable.et_login_drawable_error)
        }

        return check
    }

    private fun checkPhone(): Boolean {

        // Only the character count is checked. Any 11 characters pass, so a 10-character entry
        // fails and a 12-character entry fails too.
        val check = phoneNumberEt.text.length == 11

        if (check){
            phoneNumberEt.setBackgroundResource(R.drawable.et_drawable_login)
        }else {
            phoneNumberEt.setBackgroundResource(R.drawable.et_login_drawable_error)
        }

        return check
    }

    private fun checkPassword(): Boolean {

        // Needs at least six characters: a five-character password fails and a six-character one
        // passes.
        val check = passwordEt.text?.length!! > 5

        if (check){
            passwordEt.setBackgroundResource(R.drawable.et_drawable_login)
        }
        else {
            passwordEt.setBackgroundResource(R.drawable.et_login_drawable_error)

        }

        return check
    }

    private fun checkRepeatPassword(): Boolean {

        // The comparison is exact and case-sensitive. Two empty fields count as matching here, so
        // the length rule is left to checkPassword.
        val check = passwordEt.text.toString() == repeatPasswordEt.text.toString()

        if (check){
            repeatPasswordEt.setBackgroundResource(R.drawable.et_drawable_login)
        }
        else {
            repeatPasswordEt.setBackgroundResource(R.drawable.et_login_drawable_error)

        }

        return check
    }

}
