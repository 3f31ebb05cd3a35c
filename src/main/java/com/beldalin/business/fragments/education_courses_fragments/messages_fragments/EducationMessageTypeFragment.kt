/*
 * Menu screen for one course that sends the teacher on to one of four message categories. The
 * home-work and thesis rows both open the same destination and differ only in the "title" string
 * they add. Those two rows also forward the arguments this fragment received, which
 * EducationMessagesFragment fills with the course's "way_to_buy_id" and "type". The Q&A and
 * reviews rows use their own navigation actions and pass no bundle. The back button pops this
 * screen off the stack.
 */
package com.beldalin.business.fragments.education_courses_fragments.messages_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R

class EducationMessageTypeFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var titleTv: TextView
    private lateinit var qAndALinear: LinearLayout
    private lateinit var homeWorkLinear: LinearLayout
    private lateinit var thesisLinear: LinearLayout
    private lateinit var reviewsLinear: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_education_message_types, container, false)
        backBtn = view.findViewById(R.id.education_message_types_back_btn)
        titleTv = view.findViewById(R.id.education_message_types_title_tv)
        qAndALinear = view.findViewById(R.id.education_message_types_q_a_linear)
        homeWorkLinear = view.findViewById(R.id.education_message_types_home_work_linear)
        thesisLinear = view.findViewById(R.id.education_message_types_thesis_linear)
        reviewsLinear = view.findViewById(R.id.education_message_types_reviews_linear)

        qAndALinear.setOnClickListener {
            findNavController().navigate(R.id.action_educationMessageTypeFragment_to_educationMessagesQAFragment)
        }

        homeWorkLinear.setOnClickListener {
            // Copies this fragment's arguments so the next screen also gets "way_to_buy_id" and
            // "type". Adding "title" to the copy leaves this fragment's own arguments unchanged.
            // If no arguments were set, it starts from an empty bundle.
            val bundle = Bundle(arguments ?: Bundle()).apply {
                putString("title", "Домашняя задания")
            }
            // Navigates by destination id rather than by an action, so the home-work and thesis
            // rows can share one screen. That screen only learns which list it shows from "title".
            findNavController().navigate(R.id.educationMessagesFromUsersFragment, bundle)
        }

        thesisLinear.setOnClickListener {
            // Same copy-then-add as the home-work row, so both rows forward identical course
            // arguments.
            val bundle = Bundle(arguments ?: Bundle()).apply {
                putString("title", "Диплоные работы")
            }
            findNavController().navigate(R.id.educationMessagesFromUsersFragment, bundle)
        }

        reviewsLinear.setOnClickListener {
            findNavController().navigate(R.id.action_educationMessageTypeFragment_to_educationMessagesReviewsFragment)
        }

        backBtn.setOnClickListener {
            // Returns to whatever screen opened this one, normally the course list.
            findNavController().popBackStack()
        }

        return view
    }
}
