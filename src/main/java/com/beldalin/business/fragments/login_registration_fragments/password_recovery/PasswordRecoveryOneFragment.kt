/*
 * Opens password recovery by asking for a phone number and checking it with the platform phone
 * pattern. A valid number takes the user to the phone confirmation screen, with the number passed
 * along. The text below offers a switch to the email route. No presenter is involved here, and all
 * the work happens in the click listeners bound in onCreateView.
 */
package com.beldalin.business.fragments.login_registration_fragments.password_recovery

import android.os.Bundle
import android.util.Patterns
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

class PasswordRecoveryOneFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var phoneEt: EditText
    private lateinit var saveBtn: Button
    private lateinit var otherWayTv: TextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_password_recovery_one, container, false)

        backBtn = view.findViewById(R.id.settings_change_password_back_btn)
        phoneEt = view.findViewById(R.id.settings_change_password_phone_et)
        otherWayTv = view.findViewById(R.id.settings_change_password_step_one_other_way_tv)
        saveBtn = view.findViewById(R.id.settings_change_password_continue_btn)

        saveBtn.setOnClickListener {
            // matches() requires the whole text to fit the phone pattern, so stray characters
            // around the number lead to the error toast.
            if (Patterns.PHONE.matcher(phoneEt.text).matches()) {
                val bundle = Bundle()
                // The number is passed exactly as typed, without trimming or normalising, under
                // the key "phone_number".
                bundle.putString("phone_number", phoneEt.text.toString())
                findNavController().navigate(
                    R.id.action_passwordRecoveryOneFragment_to_passwordRecoveryPhoneConfirmFragment,
                    bundle
                )
            } else {
                Toast.makeText(requireContext(), "Неверный формат номера телефона", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        otherWayTv.setOnClickListener {
            // This navigation carries no arguments. The email screen starts empty.
            findNavController().navigate(
                R.id.action_passwordRecoveryOneFragment_to_passwordRecoveryEmailFragment
            )
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }
}
