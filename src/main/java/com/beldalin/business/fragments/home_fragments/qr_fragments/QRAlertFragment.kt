/*
 * Shows an alert step in the QR flow. Continuing moves on to the order number screen through a
 * navigation graph action. The cancel text and the back icon both just pop this screen off the
 * back stack.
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

class QRAlertFragment: Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var continueBtn: MaterialButton
    private lateinit var cancelTv: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_qr_alert, container, false)

        backBtn = v.findViewById(R.id.qr_alert_back_btn)
        continueBtn = v.findViewById(R.id.qr_alert_continue_btn)
        cancelTv = v.findViewById(R.id.qr_alert_cancel_tv)

        // Navigating by action id rather than destination id applies whatever options the graph
        // defines on that action.
        continueBtn.setOnClickListener {
            findNavController().navigate(R.id.action_QRAlertFragment_to_QROrderNumberFragment)
        }

        cancelTv.setOnClickListener {
            findNavController().popBackStack()
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return v
    }
}
