/*
 * Shows the last screen of password recovery. Its one button opens the first login screen and
 * passes on the phone number that this fragment got in its arguments.
 */
package com.beldalin.business.fragments.login_registration_fragments.password_recovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R

class PasswordRecoveryCompleteFragment : Fragment() {

    private lateinit var completeBtn: Button
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_password_recovery_complete, container, false)
        completeBtn = view.findViewById(R.id.pass_recovery_complete_complete_btn)
        completeBtn.setOnClickListener {
            val bundle = Bundle()
            // A new bundle is built rather than reusing the arguments, so only the phone number
            // goes to the login screen. If no number arrived, the key still goes in with a null
            // value.
            bundle.putString("phone_number", arguments?.getString("phone_number"))
            findNavController().navigate(
                R.id.action_passwordRecoveryCompleteFragment_to_loginOneFragment,
                bundle
            )
        }
        return view
    }
}
