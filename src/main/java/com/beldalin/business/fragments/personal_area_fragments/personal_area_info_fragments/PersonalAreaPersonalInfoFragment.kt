/*
 * Shows a form of personal details and checks it when the save button is pressed. Each check
 * method reads one field, sets that field's background to the normal or the error drawable, and
 * returns whether the field passed. The save handler combines all five results and shows a toast
 * only when every check passes. Nothing is stored or sent anywhere; the toast is the only effect
 * of a successful save.
 */
package com.beldalin.business.fragments.personal_area_fragments.personal_area_info_fragments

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

class PersonalAreaPersonalInfoFragment : Fragment() {

    private lateinit var lastFirstNameEt: EditText
    private lateinit var emailEt: EditText
    private lateinit var phoneNumberEt: EditText
    private lateinit var passwordEt: TextInputEditText
    private lateinit var repeatPasswordEt: TextInputEditText
    private lateinit var saveBtn: MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_personal_area_personal_info, container, false)

        lastFirstNameEt = view.findViewById(R.id.personal_info_first_last_name)
        emailEt = view.findViewById(R.id.personal_info_email)
        phoneNumberEt = view.findViewById(R.id.personal_info_phone_number)
        passwordEt = view.findViewById(R.id.personal_info_password)
        repeatPasswordEt = view.findViewById(R.id.personal_info_repeat_password)
        saveBtn = view.findViewById(R.id.personal_info_save_btn)

        arguments?.getString("user_type")?.let { userType->
            when(userType){
                "physical"->{
                }
                "ip"->{
                }
                "juridical"->{
                }
                "employee"->{
                }
            }
        }

        saveBtn.setOnClickListener{
            // Kotlin's infix and does not short-circuit, so all five checks run on every press.
            // For example, a bad name and a bad email both turn red at once, instead of only the
            // first one.
            if(
                    checkName() and
                    checkEmail() and
                    checkPhone() and
                    checkPassword() and
                    checkRepeatPassword()
            ){
                // This toast is the only feedback for a valid form. Failed fields are shown only
                // through their error backgrounds.
                Toast.makeText(requireContext(), "Saved", Toast.LENGTH_SHORT).show()
            }
        }

        return view
    }

    private fun checkName(): Boolean{

        // The text is split on single spaces, and more than one part passes. "Ivan Petrov" gives 2
        // parts and passes, while "Ivan" gives 1 part and fails. "Ivan " with a trailing space
        // also gives 2 parts ("Ivan" and "") and passes.
        val split = lastFirstNameEt.text.split(" ")

        return if (split.size > 1) {
            lastFirstNameEt.setBackgroundResource(R.drawable.et_drawable_login)
            true
        }else {
            lastFirstNameEt.setBackgroundResource(R.drawable.et_login_drawable_error)
            false
        }

    }

    private fun checkEmail(): Boolean{

        // matches() accepts only when the whole text is an address.
        return if(Patterns.EMAIL_ADDRESS.matcher(emailEt.text).matches()) {
            emailEt.setBackgroundResource(R.drawable.et_drawable_login)
            true
        }else {
            emailEt.setBackgroundResource(R.drawable.et_login_drawable_error)
            false
        }
    }

    private fun checkPhone(): Boolean{

        // The length counts every character, including "+" and spaces. "89001234567" has 11
        // characters and passes, while "+79001234567" has 12 and fails.
        return if (phoneNumberEt.text.length == 11) {
            phoneNumberEt.setBackgroundResource(R.drawable.et_drawable_login)
            true
        }else {
            phoneNumberEt.setBackgroundResource(R.drawable.et_login_drawable_error)
            false
        }
    }

    private fun checkPassword(): Boolean{

        // Longer than 5 means at least six characters. The !! operator throws if the field's
        // editable text is null.
        return if(passwordEt.text!!.length > 5) {
            passwordEt.setBackgroundResource(R.drawable.et_drawable_login)
            true
        }else {
            passwordEt.setBackgroundResource(R.drawable.et_login_drawable_error)
            false
        }

    }

    private fun checkRepeatPassword(): Boolean{

        // The texts are compared even when checkPassword failed. Two matching five-character
        // passwords therefore mark this field valid while the password field shows the error
        // background.
        return if( passwordEt.text.toString() == repeatPasswordEt.text.toString()) {
            repeatPasswordEt.setBackgroundResource(R.drawable.et_drawable_login)
            true
        }else{
            repeatPasswordEt.setBackgroundResource(R.drawable.et_login_drawable_error)
            false
        }
    }

}
