/*
 * Displays a fixed set of question entries in a vertical list, reusing the layout and view ids of
 * the user-messages screen. onCreateView inflates the layout, binds the views, hands the companion
 * list straight to the adapter and wires two actions. Tapping an entry opens the question input
 * screen with that entry's id under "message_id", and the back button pops the navigation back
 * stack.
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
import com.beldalin.business.adapters.education_adapters.EducationMessagesQAAdapter
import com.beldalin.business.models.education_models.EducationQAModel

class ProfessionsMessagesQAFragment : Fragment() {

    private lateinit var messagesAdapter: EducationMessagesQAAdapter
    private lateinit var backBtn:ImageView
    private lateinit var titleTv:TextView
    private lateinit var recyclerCourses:RecyclerView
    companion object{
        /**
         * Shared by every instance of this fragment through the companion object; the click
         * handler below reads ids from it by position.
         */
        val messages = listOf(EducationQAModel(1, "https://i2.wp.com/itc.ua/wp-content/uploads/2019/05/Humans-Cast.jpg","Ivan Petrov", "Hi, у меня не получается установить ни Андроид Студио ни IntelliJ IDEA. Можете дать ссылку на скачивание?", 3), EducationQAModel(2, "https://i2.wp.com/itc.ua/wp-content/uploads/2019/05/Humans-Cast.jpg","Oleg Sidorov", "Hi, у меня не получается установить ни Андроид Студио ни IntelliJ IDEA. ЧТО ДЕЛАТЬЬЬЬЬЬЬЬЬ?",4))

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
        // The adapter gets this same list, so a clicked position points at the same entry in
        // messages; tapping the first entry sends id 1.
        messagesAdapter = EducationMessagesQAAdapter(messages)
        recyclerCourses.adapter = messagesAdapter
        messagesAdapter.setOnQAClickListener(object : EducationMessagesQAAdapter.OnQAClickListener{
            override fun onQAClick(position: Int) {
                val b = Bundle()
                b.putInt("message_id",messages[position].id)
                // The id travels in a Bundle so the destination can read it from its arguments
                // under the same key.
                findNavController().navigate(R.id.action_educationMessagesQAFragment_to_educationQAMessageInputFragment,b)

            }

        })
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }


}
