/*
 * Result screen reached after a scan: it shows the company name that QRCodeFragment passes under
 * "company_name_tv" and offers a way forward to home and a way back.
 */
package com.beldalin.business.fragments.home_fragments.qr_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R

class QRCodeSuccessFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var companyNameTv: TextView
    private lateinit var continueBtn: MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root =
            inflater.inflate(R.layout.fragment_qr_code_success, container, false)

        backBtn = root.findViewById(R.id.qr_code_success_back_btn)
        companyNameTv = root.findViewById(R.id.qr_code_success_company_name_tv)
        continueBtn = root.findViewById(R.id.qr_code_success_continue_btn)

        // getString yields null when the key or the arguments are missing, and setText then leaves
        // the view empty.
        val companyName = arguments?.getString("company_name_tv")
        companyNameTv.setText(companyName)

        continueBtn.setOnClickListener {
            // Continue moves forward to the home destination, while back only pops one entry and
            // returns to whatever screen lies beneath it.
            findNavController().navigate(R.id.homeHomeFragment)
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return root
    }
}
