/*
 * Shows the failure screen after a QR scan, naming the company passed in arguments. It offers
 * three exits: rescan, cancel to home, or back one step.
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

class QRCodeFailFragment: Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var companyNameTv: TextView
    private lateinit var rescanBtn: MaterialButton
    private lateinit var cancelTv: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_qr_code_fail, container, false)

        backBtn = v.findViewById(R.id.qr_code_fail_back_btn)
        companyNameTv = v.findViewById(R.id.qr_code_fail_company_name_tv)
        rescanBtn = v.findViewById(R.id.qr_code_fail_rescan_btn)
        cancelTv = v.findViewById(R.id.qr_code_fail_cancel_tv)

        // If the arguments or the key are missing, the text view gets null and shows nothing.
        companyNameTv.text = arguments?.getString("company_name_tv")

        // Pop back to before the scanner so it opens again fresh
        rescanBtn.setOnClickListener {
            findNavController().popBackStack(R.id.QRCodeFragment, true)
        }

        cancelTv.setOnClickListener {
            // Cancel navigates to the home destination by id rather than popping, unlike the back
            // icon, which returns only one entry.
            findNavController().navigate(R.id.homeHomeFragment)
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return v
    }
}
