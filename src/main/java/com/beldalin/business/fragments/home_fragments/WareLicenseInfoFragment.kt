/*
 * Shows a licence information screen whose only wired actions are navigation. onCreateView
 * inflates the layout, finds its views and attaches click handlers. Tapping the category list text
 * follows a navigation graph action to the categories screen. The back image pops this screen off
 * the navigation back stack.
 */
package com.beldalin.business.fragments.home_fragments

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

class WareLicenseInfoFragment : Fragment() {
    private lateinit var backBtn:ImageView
    private lateinit var sendRequestBtn:MaterialButton
    private lateinit var categoryListTv:TextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_ware_license_info, container, false)

        //Declare
        backBtn = v.findViewById(R.id.ware_license_info_back_btn)
        sendRequestBtn = v.findViewById(R.id.ware_license_info_send_request_btn)
        categoryListTv = v.findViewById(R.id.ware_license_info_category_list_tv)

        // The action id must exist in the navigation graph for this destination, or navigate
        // throws at tap time.
        categoryListTv.setOnClickListener {
            findNavController().navigate(R.id.action_wareLicenseInfoFragment_to_wareLicenseCategoriesFragment)
        }

        // popBackStack returns to whatever destination opened this screen.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return v
    }
}
