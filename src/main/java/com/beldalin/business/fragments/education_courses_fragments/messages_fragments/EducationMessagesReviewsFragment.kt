/*
 * Shows course reviews in a vertical list and opens the reply input for the one that is tapped. It
 * mirrors the Q&A screen: the same inflated layout, a fixed list in the companion object, and a
 * click that forwards only the tapped entry's id. The adapter and the click handler share that
 * list, so a position means the same review in both. The reviews adapter and the reviews input
 * destination are the only parts that differ from the Q&A screen.
 */
package com.beldalin.business.fragments.education_courses_fragments.messages_fragments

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

class EducationMessagesReviewsFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var titleTv: TextView
    private lateinit var recyclerCourses: RecyclerView
    private lateinit var messagesAdapter: EducationMessagesReviewAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the shared from-users layout, so these view ids match the ones
        // EducationMessagesQAFragment looks up.
        val view: View = inflater.inflate(R.layout.fragment_education_message_from_users, container, false)

        backBtn = view.findViewById(R.id.education_messages_from_users_back_btn)
        titleTv = view.findViewById(R.id.education_messages_from_users_title_tv)
        recyclerCourses = view.findViewById(R.id.education_messages_from_users_recycler_messages)

        recyclerCourses.layoutManager = LinearLayoutManager(requireContext())
        // Hands the companion list to the adapter unchanged, so rows appear in declaration order.
        messagesAdapter = EducationMessagesReviewAdapter(messages)
        recyclerCourses.adapter = messagesAdapter

        messagesAdapter.setOnReviewClickListener(object : EducationMessagesReviewAdapter.OnReviewClickListener{
            override fun onReviewClick(position: Int) {
                val bundle = Bundle().apply {
                    // The tapped position indexes the same list, so position 0 sends
                    // messages[0].id. The id is stored as an Int under "message_id".
                    putInt("message_id", messages[position].id)
                }
                // Uses the reviews-specific action, so the reply opens in the reviews input screen
                // rather than the Q&A one.
                findNavController().navigate(R.id.action_educationMessagesReviewsFragment_to_educationReviewsMessageInputFragment, bundle)
            }
        })

        backBtn.setOnClickListener {
            // Pops back to the category menu.
            findNavController().popBackStack()
        }

        return view
    }

    companion object {
        /**
         * Built once in the companion object and shared by all instances. Being a read-only
         * listOf, it keeps row positions stable for the click handler.
         */
        val messages = listOf(
            EducationReviewModel(1, "Dana Kerimova", "https://i2.wp.com/itc.ua/wp-content/uploads/2019/05/Humans-Cast.jpg", "Hi, у меня не получается установить ни Андроид Студио ни IntelliJ IDEA. Можете дать ссылку на скачивание?",
                4.3f),
            EducationReviewModel(2, "Boris Lemov", "https://i2.wp.com/itc.ua/wp-content/uploads/2019/05/Humans-Cast.jpg", "Hi, у меня не получается установить ни Андроид Студио ни IntelliJ IDEA. \u0427\u0422\u041e \u0414\u0415\u041b\u0410\u0422\u042c\u042c\u042c\u042c\u042c\u042c\u042c\u042c\u042c?",
                4.2f),
        )
    }
}
