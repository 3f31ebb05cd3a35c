/*
 * Screen shown when a phone number has no account. Its login link pops the navigation back stack,
 * which returns to whatever screen opened it, such as the phone login screen.
 */
package com.beldalin.business.fragments.login_registration_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R

class NotRegisteredFragment : Fragment() {
    private lateinit var continueBtn: Button
    private lateinit var loginTv: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_not_registered, container, false)

        continueBtn = view.findViewById(R.id.not_reg_continue_btn)
        loginTv = view.findViewById(R.id.not_reg_login_tv)

        continueBtn.setOnClickListener {
        }

        loginTv.setOnClickListener {
            // Going back instead of navigating forward keeps the earlier screen's state, so no
            // second copy of it is stacked.
            findNavController().popBackStack()
        }

        return view
    }

}
