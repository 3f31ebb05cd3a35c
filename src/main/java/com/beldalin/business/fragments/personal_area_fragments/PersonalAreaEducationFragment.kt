/*
 * Shows the education screen from fragment_personal_education. Its only behaviour is a back button
 * that pops the navigation back stack.
 */
package com.beldalin.business.fragments.personal_area_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.beldalin.business.R

class PersonalAreaEducationFragment : Fragment() {

    private lateinit var backBtn : ImageView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_personal_education, container, false)
        backBtn = view.findViewById(R.id.personal_education_back_btn)
        // Returns to whichever screen opened this one.
        backBtn.setOnClickListener { findNavController().popBackStack() }

        return view
    }

}
