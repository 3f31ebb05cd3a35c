/*
 * Shows a password-recovery step with a full-name field, a save button and a back arrow. Saving
 * moves on to the completion screen and passes on the phone number received in the arguments. The
 * back arrow returns to the screen before this one.
 */
package com.beldalin.business.fragments.login_registration_fragments.password_recovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R

class PasswordRecoveryDateNameFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var fullNameEt: EditText
    private lateinit var saveBtn: Button
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_password_recovery_date_name, container, false)
        backBtn = view.findViewById(R.id.settings_change_email_back_btn)
        fullNameEt = view.findViewById(R.id.settings_change_password_full_name_et)
        saveBtn = view.findViewById(R.id.settings_change_email_continue_btn)

        saveBtn.setOnClickListener {
            val bundle = Bundle()
            // The phone number goes into a new bundle so that the completion screen can pass it on
            // to login. It stays null if this fragment got none.
            bundle.putString("phone_number", arguments?.getString("phone_number"))
            findNavController().navigate(
                R.id.action_passwordRecoveryDateNameFragment_to_passwordRecoveryCompleteFragment,
                bundle
            )
        }

        backBtn.setOnClickListener {
            // Popping the back stack returns to the earlier destination instead of opening a new
            // copy of it.
            findNavController().popBackStack()
        }
        return view
    }
}
