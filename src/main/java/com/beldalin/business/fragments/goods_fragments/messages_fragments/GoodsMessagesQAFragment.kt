/*
 * Lists fixed Q&A entries for goods and opens a Q&A reply screen for the one tapped. It reuses the
 * layout and view ids of the from-users message list. It hands the companion list straight to the
 * Q&A adapter and maps a tapped position back to that list to get the id.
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
import com.beldalin.business.adapters.education_adapters.EducationMessagesQAAdapter
import com.beldalin.business.models.education_models.EducationQAModel

class GoodsMessagesQAFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var titleTv: TextView
    private lateinit var recyclerCourses: RecyclerView
    private lateinit var messagesAdapter: EducationMessagesQAAdapter

    companion object {
        /**
         * Shared by all instances through the companion object; each entry's id is what gets
         * passed on when its row is tapped.
         */
        val messages = listOf(
                EducationQAModel(1, "https://i2.wp.com/itc.ua/wp-content/uploads/2019/05/Humans-Cast.jpg", "Daniyar Serikov", "Hi, у меня не получается установить ни Андроид Студио ни IntelliJ IDEA. Можете дать ссылку на скачивание?", 3),
                EducationQAModel(2, "https://i2.wp.com/itc.ua/wp-content/uploads/2019/05/Humans-Cast.jpg", "Alexey Navalnyi", "Hi, у меня не получается установить ни Андроид Студио ни IntelliJ IDEA. ЧТО ДЕЛАТЬЬЬЬЬЬЬЬЬЬ?", 4),)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.fragment_goods_message_from_users, container, false)

        backBtn = view.findViewById(R.id.education_messages_from_users_back_btn)
        titleTv = view.findViewById(R.id.education_messages_from_users_title_tv)

        recyclerCourses = view.findViewById(R.id.education_messages_from_users_recycler_messages)

        // Unlike the from-users screen, no title argument is read, so the header text is not set
        // here.
        recyclerCourses.layoutManager = LinearLayoutManager(requireContext())
        // The adapter receives the same list object the click handler below indexes, so positions
        // and indexes refer to the same entries.
        messagesAdapter = EducationMessagesQAAdapter(messages)
        recyclerCourses.adapter = messagesAdapter

        messagesAdapter.setOnQAClickListener(object : EducationMessagesQAAdapter.OnQAClickListener {
            override fun onQAClick(position: Int) {
                val bundle = Bundle()
                // Position 0 gives id 1; the destination gets it under "message_id", the same key
                // the from-users screen uses.
                bundle.putInt("message_id", messages[position].id)
                findNavController().navigate(R.id.action_goodsMessagesQAFragment_to_goodsQAMessageInputFragment, bundle)
            }
        })

        backBtn.setOnClickListener { findNavController().popBackStack() }

        return view
    }
}
