package com.beldalin.business.fragments.education_courses_fragments.messages_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationMessageCourseAdapter

/**
 * Lists courses; tapping any course opens the message-category menu.
 */
class EducationMessagesFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var recyclerCourses: RecyclerView
    private lateinit var messageCourseAdapter: EducationMessageCourseAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_education_messages, container, false)

        backBtn = view.findViewById(R.id.education_messages_back_btn)
        recyclerCourses = view.findViewById(R.id.education_messages_recycler_messages)
        recyclerCourses.layoutManager = LinearLayoutManager(requireContext())
        // No course has messages yet: the list starts empty.
        messageCourseAdapter = EducationMessageCourseAdapter(listOf())
        recyclerCourses.adapter = messageCourseAdapter

        // The listener is registered after the adapter is attached; clicks before this point have
        // no handler.
        messageCourseAdapter.setOnCourseClickListener(object : EducationMessageCourseAdapter.OnCourseClickListener{
            override fun onCourseClick(position: Int) {
                val bundle = Bundle()
                findNavController().navigate(R.id.action_educationMessagesFragment_to_educationMessageTypeFragment, bundle)
            }

        })

        backBtn.setOnClickListener {
            // popBackStack returns false when nothing is left to pop; the result is ignored, so
            // the button then does nothing.
            findNavController().popBackStack()
        }

        return view
    }
}
