/*
 * Lists fixed user messages for goods and opens a reply screen for the one tapped. The messages
 * live in a companion list and are turned into chat rows for the adapter. The click callback maps
 * a row position back to that list to get the message id. The screen header comes from the "title"
 * argument set by the category menu.
 */
package com.beldalin.business.fragments.goods_fragments.messages_fragments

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

class GoodsMessagesFromUsersFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var titleTv: TextView
    private lateinit var recyclerCourses: RecyclerView
    private lateinit var messagesAdapter: EducationMessageAdapter


    /**
     * Held in the companion object, so one list is shared by every instance of this fragment and
     * outlives view recreation.
     */
    companion object {
        val messages = listOf(
                EducationMessageModel(1, "Daniyar Serikov", "https://i2.wp.com/itc.ua/wp-content/uploads/2019/05/Humans-Cast.jpg", "Hi, у меня не получается установить ни Андроид Студио ни IntelliJ IDEA. Можете дать ссылку на скачивание?"),
                EducationMessageModel(2, "Alexey Navalnyi", "https://i2.wp.com/itc.ua/wp-content/uploads/2019/05/Humans-Cast.jpg", "Hi, у меня не получается установить ни Андроид Студио ни IntelliJ IDEA. ЧТО ДЕЛАТЬЬЬЬЬЬЬЬЬЬ?"),)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.fragment_goods_message_from_users, container, false)

        backBtn = view.findViewById(R.id.education_messages_from_users_back_btn)
        titleTv = view.findViewById(R.id.education_messages_from_users_title_tv)

        recyclerCourses = view.findViewById(R.id.education_messages_from_users_recycler_messages)

        // When the fragment is opened without a "title" argument this is null, and the header
        // shows no text.
        titleTv.text = arguments?.getString("title")

        recyclerCourses.layoutManager = LinearLayoutManager(requireContext())
        // The adapter shows chats: each message stands as a chat row of its sender.
        messagesAdapter = EducationMessageAdapter(messages.map { ChatModel(it.id.toLong(), 0, 0, "", "", it.senderImageUrl, it.sender, it.message, 0, false, false, 0, it.message, "") })
        recyclerCourses.adapter = messagesAdapter

        // Adapter positions line up with indexes in messages because map keeps order and length;
        // tapping the second row, position 1, sends id 2 as "message_id".
        messagesAdapter.setOnMessageClickListener(object : EducationMessageAdapter.OnMessageClickListener {
            override fun onMessageClick(position: Int) {
                val bundle = Bundle()
                bundle.putInt("message_id", messages[position].id)
                findNavController().navigate(R.id.action_goodsMessagesFromUsersFragment_to_goodsMessageInputFragment, bundle)
            }
        })

        // Back returns to the category menu or whatever screen pushed this one.
        backBtn.setOnClickListener { findNavController().popBackStack() }

        return view
    }
}
