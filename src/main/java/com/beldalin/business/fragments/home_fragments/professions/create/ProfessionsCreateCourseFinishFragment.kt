/*
 * Shows the final screen of the course-creation flow. Its one button takes the user back out of
 * the flow by popping three entries off the navigation back stack, so it depends on how many
 * screens the flow pushed before reaching this one.
 */
package com.beldalin.business.fragments.home_fragments.professions.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.beldalin.business.R

class ProfessionsCreateCourseFinishFragment : Fragment() {

    private lateinit var finishBtn: MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_education_create_course_finish, container, false)

        finishBtn = view.findViewById(R.id.education_create_course_finish_finish_btn)

        // Each call removes one back stack entry, starting with this screen. A call made when
        // nothing is left to pop returns false without throwing.
        finishBtn.setOnClickListener {
            findNavController().popBackStack()
            findNavController().popBackStack()
            findNavController().popBackStack()
        }
        return view
    }
}
