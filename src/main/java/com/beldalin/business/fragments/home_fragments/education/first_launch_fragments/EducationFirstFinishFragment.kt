/*
 * Shows the last screen of the first-launch education flow, whose single button navigates on to
 * the test videos screen.
 */
package com.beldalin.business.fragments.home_fragments.education.first_launch_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.beldalin.business.R

class EducationFirstFinishFragment : Fragment() {
    private lateinit var finishBtn: MaterialButton
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_education_first_finish, container, false)
        finishBtn = view.findViewById(R.id.education_first_finish_finish_btn)

        // Navigates forward by action id rather than popping; what the back stack holds afterwards
        // depends on that action's settings in the navigation graph.
        finishBtn.setOnClickListener {
            findNavController().navigate(R.id.action_educationFirstFinishFragment_to_educationFirstTestVideosFragment)
        }

        return view
    }


}
