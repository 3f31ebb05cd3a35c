/*
 * Shows a closing screen whose only control, the finish button, moves forward along the navigation
 * graph through the action leading to the test-videos destination.
 */
package com.beldalin.business.fragments.professions_fragments.first_launch_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.beldalin.business.R

class ProfessionsFirstFinishFragment : Fragment() {
    private lateinit var finishBtn: MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_education_first_finish, container, false)

        finishBtn = view.findViewById(R.id.education_first_finish_finish_btn)

        finishBtn.setOnClickListener {
            // Navigation runs only from a click, after the view is attached, so findNavController
            // can locate the host controller.
            findNavController().navigate(R.id.action_educationFirstFinishFragment_to_educationFirstTestVideosFragment)
        }

        return view
    }

}
