/*
 * Lets the user pick a message category for a course and sends them to the matching screen.
 * Questions and reviews each have their own navigation action. Homework and theses share one
 * destination and differ only in the title string passed in the bundle.
 */
package com.beldalin.business.fragments.professions_fragments.messages_fragments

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

class ProfessionsMessageTypeFragment : Fragment() {

    private lateinit var titleTv : TextView

    private lateinit var qAndALinear : LinearLayout
    private lateinit var homeWorkLinear : LinearLayout
    private lateinit var thesisLinear : LinearLayout
    private lateinit var reviewsLinear : LinearLayout

    private lateinit var backBtn : ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_education_message_types, container, false)

        backBtn = view.findViewById(R.id.education_message_types_back_btn)
        titleTv = view.findViewById(R.id.education_message_types_title_tv)

        qAndALinear = view.findViewById(R.id.education_message_types_q_a_linear)
        homeWorkLinear = view.findViewById(R.id.education_message_types_home_work_linear)
        thesisLinear = view.findViewById(R.id.education_message_types_thesis_linear)
        reviewsLinear = view.findViewById(R.id.education_message_types_reviews_linear)

        // Q&A and reviews have their own screens, reached through actions declared on this
        // destination.
        qAndALinear.setOnClickListener {
            findNavController()
                    .navigate(R.id.action_educationMessageTypeFragment_to_educationMessagesQAFragment)
        }

        homeWorkLinear.setOnClickListener {
            // The homework and thesis taps reach the same screen, and this "title" entry is the
            // only thing that tells the two apart.
            val bundle = Bundle().apply {
                putString("title", "Домашняя задания")
            }
            // Navigating by destination id instead of an action id means options declared on an
            // action do not apply to this move.
            findNavController().navigate(R.id.educationMessagesFromUsersFragment, bundle)

        }

        thesisLinear.setOnClickListener {
            val bundle = Bundle().apply {
                putString("title", "Диплоные работы")
            }
            findNavController().navigate(R.id.educationMessagesFromUsersFragment, bundle)
        }

        reviewsLinear.setOnClickListener {
            findNavController()
                    .navigate(R.id.action_educationMessageTypeFragment_to_educationMessagesReviewsFragment)
        }

        // Returns to whichever screen pushed this one.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

}
