/*
 * Displays the closing screen of the course creation flow. onCreateView inflates the finish
 * layout, binds the finish button and attaches a click listener to it before returning the view.
 * The fragment keeps no other state and uses no presenter or navigation.
 */
package com.beldalin.business.fragments.home_fragments.education.create_course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R

class EducationCreateCourseFinishFragment : Fragment() {

    private lateinit var finishBtn: MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_education_create_course_finish, container, false)

        finishBtn = view.findViewById(R.id.education_create_course_finish_finish_btn)

        finishBtn.setOnClickListener {
        }


        return view
    }
}
