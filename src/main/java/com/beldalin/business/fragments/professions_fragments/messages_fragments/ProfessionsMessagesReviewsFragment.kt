/*
 * Displays a fixed set of reviews in a vertical list, using the same layout and view ids as the
 * user-messages and question screens. onCreateView inflates the layout, binds the views, gives the
 * companion list to the adapter and wires two actions. Tapping a review opens the review input
 * screen with its id under "message_id", and the back button pops the navigation back stack.
 */
package com.beldalin.business.fragments.professions_fragments.messages_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationMessagesReviewAdapter
import com.beldalin.business.models.education_models.EducationReviewModel

class ProfessionsMessagesReviewsFragment : Fragment() {

    private lateinit var messagesAdapter: EducationMessagesReviewAdapter
    private lateinit var backBtn:ImageView
    private lateinit var titleTv:TextView
    private lateinit var recyclerCourses:RecyclerView
    companion object{
        /**
         * Kept in the companion object so all instances share one list, which the adapter and the
         * click handler both index by the same positions.
         */
        val messages = listOf(EducationReviewModel(1, "Ivan Petrov", "https://i2.wp.com/itc.ua/wp-content/uploads/2019/05/Humans-Cast.jpg", "Hi, у меня не получается установить ни Андроид Студио ни IntelliJ IDEA. Можете дать ссылку на скачивание?",4.3f), EducationReviewModel(2, "Oleg Sidorov", "https://i2.wp.com/itc.ua/wp-content/uploads/2019/05/Humans-Cast.jpg", "Hi, у меня не получается установить ни Андроид Студио ни IntelliJ IDEA. ЧТО ДЕЛАТЬЬЬЬЬЬЬЬЬ?",4.2f))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =  inflater.inflate(R.layout.fragment_education_message_from_users, container,false)
        backBtn=view.findViewById(R.id.education_messages_from_users_back_btn)
        titleTv=view.findViewById(R.id.education_messages_from_users_title_tv)
        recyclerCourses=view.findViewById(R.id.education_messages_from_users_recycler_messages)


        recyclerCourses.layoutManager = LinearLayoutManager(requireContext())
        messagesAdapter = EducationMessagesReviewAdapter(messages)
        recyclerCourses.adapter = messagesAdapter
        messagesAdapter.setOnReviewClickListener(object : EducationMessagesReviewAdapter.OnReviewClickListener{
            override fun onReviewClick(position: Int) {
                val b = Bundle()
                // Position 1 resolves to the second review and sends id 2; a position past the end
                // of the list would throw IndexOutOfBoundsException.
                b.putInt("message_id",messages[position].id)
                findNavController().navigate(R.id.action_educationMessagesReviewsFragment_to_educationReviewsMessageInputFragment,b)
            }

        })

        backBtn.setOnClickListener {
            // Returns to the destination that opened this screen; findNavController is looked up
            // when the click happens, not when the listener is set.
            findNavController().popBackStack()
        }

        return view
    }


}
