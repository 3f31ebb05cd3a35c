/*
 * Displays a fixed set of user messages as chat rows in a vertical list, under a title passed in
 * the "title" argument. onCreateView inflates the layout, binds the views, builds the adapter from
 * the companion list and wires two actions. Tapping a row opens the message input screen with that
 * message's id under "message_id", and the back button pops the navigation back stack. The adapter
 * gets a mapped copy of the list while the click handler reads the original by position, so both
 * rely on the two lists keeping the same order and length.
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
import com.beldalin.business.models.ChatModel
import com.beldalin.business.adapters.education_adapters.EducationMessageAdapter
import com.beldalin.business.models.education_models.EducationMessageModel

class ProfessionsMessagesFromUsersFragment : Fragment() {

    private lateinit var messagesAdapter: EducationMessageAdapter
    private lateinit var backBtn:ImageView
    private lateinit var titleTv:TextView
    private lateinit var recyclerCourses:RecyclerView
    companion object{
        /**
         * Held in the companion object, so every instance of this fragment shares the same list.
         */
        val messages = listOf(EducationMessageModel(1, "Ivan Petrov", "https://i2.wp.com/itc.ua/wp-content/uploads/2019/05/Humans-Cast.jpg", "Hi, у меня не получается установить ни Андроид Студио ни IntelliJ IDEA. Можете дать ссылку на скачивание?"),
            EducationMessageModel(2, "Oleg Sidorov", "https://i2.wp.com/itc.ua/wp-content/uploads/2019/05/Humans-Cast.jpg", "Hi, у меня не получается установить ни Андроид Студио ни IntelliJ IDEA. ЧТО ДЕЛАТЬЬЬЬЬЬЬЬЬ?"),)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view =  inflater.inflate(R.layout.fragment_education_message_from_users, container,false)
        backBtn=view.findViewById(R.id.education_messages_from_users_back_btn)
        titleTv=view.findViewById(R.id.education_messages_from_users_title_tv)
        recyclerCourses=view.findViewById(R.id.education_messages_from_users_recycler_messages)

        // If there are no arguments or no "title" key, this sets null and the title shows empty.
        titleTv.text =arguments?.getString("title")

        recyclerCourses.layoutManager = LinearLayoutManager(requireContext())
        // The adapter shows chats: each message stands as a chat row of its sender.
        messagesAdapter = EducationMessageAdapter(messages.map { ChatModel(it.id.toLong(), 0, 0, "", "", it.senderImageUrl, it.sender, it.message, 0, false, false, 0, it.message, "") })
        recyclerCourses.adapter = messagesAdapter
        messagesAdapter.setOnMessageClickListener(object :EducationMessageAdapter.OnMessageClickListener{
            override fun onMessageClick(position: Int) {
                val b = Bundle()
                // The adapter's position indexes this list directly, which works because map
                // yields one row per message in the same order; tapping the second row sends id 2.
                b.putInt("message_id",messages[position].id)
                findNavController().navigate(R.id.action_educationMessagesFromUsersFragment_to_educationMessageInputFragment,b)
            }

        })
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

}
