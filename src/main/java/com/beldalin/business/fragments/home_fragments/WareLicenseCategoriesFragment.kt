/*
 * Shows a static categories screen. Its only behavior is a back button that pops the navigation
 * back stack to the previous destination.
 */
package com.beldalin.business.fragments.home_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R

class WareLicenseCategoriesFragment : Fragment() {
    private lateinit var backBtn : ImageView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is shown exactly as inflated, because this class binds no data to it.
        val view = inflater.inflate(R.layout.fragment_ware_license_categories, container, false)

        backBtn = view.findViewById(R.id.ware_license_categories_back_btn)

        backBtn.setOnClickListener { findNavController().popBackStack() }

        return view
    }

}
