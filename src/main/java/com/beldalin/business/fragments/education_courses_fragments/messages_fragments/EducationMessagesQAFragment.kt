/*
 * Shows Q&A questions in a vertical list and opens the reply input for the one that is tapped. The
 * rows come from a fixed list in the companion object, not from a presenter. The adapter and the
 * click handler both read that one list, so a row's position always maps to the same entry. The
 * screen reuses the from-users layout, and EducationMessagesReviewsFragment uses the same layout
 * and view ids.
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
import com.beldalin.business.adapters.education_adapters.EducationMessagesQAAdapter
import com.beldalin.business.models.education_models.EducationQAModel

class EducationMessagesQAFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var titleTv: TextView
    private lateinit var recyclerCourses: RecyclerView
    private lateinit var messagesAdapter: EducationMessagesQAAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This is the same layout that EducationMessagesReviewsFragment inflates, so the view ids
        // share the education_messages_from_users prefix.
        val view: View = inflater.inflate(R.layout.fragment_education_message_from_users, container, false)

        backBtn = view.findViewById(R.id.education_messages_from_users_back_btn)
        titleTv = view.findViewById(R.id.education_messages_from_users_title_tv)
        recyclerCourses = view.findViewById(R.id.education_messages_from_users_recycler_messages)

        recyclerCourses.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is given the companion list directly, so its row order is the list order.
        messagesAdapter = EducationMessagesQAAdapter(messages)
        recyclerCourses.adapter = messagesAdapter

        messagesAdapter.setOnQAClickListener(object : EducationMessagesQAAdapter.OnQAClickListener{
            override fun onQAClick(position: Int) {
                val bundle = Bundle().apply {
                    // Looks up the tapped row in the same list the adapter shows. A position of 1
                    // sends messages[1].id as an Int under "message_id".
                    putInt("message_id", messages[position].id)
                }
                // The input screen receives only the message id, not the message text or the
                // author.
                findNavController().navigate(R.id.action_educationMessagesQAFragment_to_educationQAMessageInputFragment, bundle)
            }
        })

        backBtn.setOnClickListener {
            // Pops back to the category menu that opened this list.
            findNavController().popBackStack()
        }

        return view
    }

    companion object {
        /**
         * Lives in the companion object, so it is built once and shared by every instance of this
         * fragment. listOf returns a read-only list, so the rows cannot change while the screen is
         * open.
         */
        val messages = listOf(
            EducationQAModel(1, "https://i2.wp.com/itc.ua/wp-content/uploads/2019/05/Humans-Cast.jpg", "Dana Kerimova", "Hi, у меня не получается установить ни Андроид Студио ни IntelliJ IDEA. Можете дать ссылку на скачивание?", 3),
            EducationQAModel(2, "https://i2.wp.com/itc.ua/wp-content/uploads/2019/05/Humans-Cast.jpg", "Boris Lemov", "Hi, у меня не получается установить ни Андроид Студио ни IntelliJ IDEA. \u0427\u0422\u041e \u0414\u0415\u041b\u0410\u0422\u042c\u042c\u042c\u042c\u042c\u042c\u042c\u042c\u042c?", 4),
        )
    }
}
