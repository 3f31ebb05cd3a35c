/*
 * Shows the final screen of partner registration by inflating the completion layout and wiring its
 * two controls to navigation. The complete button moves to the login destination. The back image
 * pops the back stack, returning to whichever screen was shown before this one.
 */
package com.beldalin.business.fragments.login_registration_fragments.registration_fragments.registration_as_partners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R

class RegistrationCompleteFragment : Fragment() {
    //region declare views
    private lateinit var completeBtn: Button
    private lateinit var backBtn: ImageView
    //endregion
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_registration_partners_complete, container, false)
        //region init views
        completeBtn = view.findViewById(R.id.reg_complete_complete_btn)
        backBtn = view.findViewById(R.id.reg_complete_back_btn)
        //endregion
        completeBtn.setOnClickListener {
            // This navigates by id rather than popping. Unless the navigation graph supplies pop
            // options, the earlier registration screens stay on the back stack beneath login.
            findNavController().navigate(R.id.loginFragment)
        }
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }
}
