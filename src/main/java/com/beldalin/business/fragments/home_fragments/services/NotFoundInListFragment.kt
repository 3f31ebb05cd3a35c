/*
 * Offers two ways out of this screen: continue opens the licence information destination, while
 * both the cancel text and the back arrow pop the back stack to the previous screen. Views are
 * looked up once in onCreateView and only get click listeners.
 */
package com.beldalin.business.fragments.home_fragments.services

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

class NotFoundInListFragment : Fragment() {

    private lateinit var backBtn: ImageView

    private lateinit var continueBtn: MaterialButton

    private lateinit var cancelTv: TextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_not_found_in_list, container, false)

        backBtn = view.findViewById(R.id.not_found_in_list_back_btn)
        continueBtn = view.findViewById(R.id.not_found_in_list_continue_btn)
        cancelTv = view.findViewById(R.id.not_found_in_list_cancel_tv)

        continueBtn.setOnClickListener {
            // Navigates forward, so popping from the next screen returns here.
            findNavController().navigate(R.id.wareLicenseInfoFragment)
        }

        cancelTv.setOnClickListener {
            findNavController().popBackStack()
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }
}
