/*
 * Shows a fixed list of review messages in a vertical list and opens a message-input screen for
 * the one tapped. `onCreateView` inflates the layout, binds the views, and gives the adapter the
 * companion `messages` list. It then registers a click listener that looks up the tapped item in
 * that same list and passes its id on. The back button returns to the previous screen.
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

import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationMessagesReviewAdapter
import com.beldalin.business.models.education_models.EducationReviewModel

class GoodsMessagesReviewsFragment : Fragment() {

    private lateinit var recyclerCourses: androidx.recyclerview.widget.RecyclerView
    private lateinit var backBtn: ImageView
    private lateinit var titleTv: TextView

    private lateinit var messagesAdapter: EducationMessagesReviewAdapter

    companion object{

        /**
         * Kept in the companion object, so it is shared by every instance of this fragment. The
         * adapter and the click handler both read this one list, so an adapter position always
         * matches an index here.
         */
        val messages = listOf(
            EducationReviewModel(1, "Timur Karimov",
                "https://i2.wp.com/itc.ua/wp-content/uploads/2019/05/Humans-Cast.jpg",
                "Hi, у меня не получается установить ни Андроид Студио ни IntelliJ IDEA. Можете дать ссылку на скачивание?"
                , 4.3f),
            EducationReviewModel(2, "Oleg Smirnov",
                "https://i2.wp.com/itc.ua/wp-content/uploads/2019/05/Humans-Cast.jpg",
                "Hi, у меня не получается установить ни Андроид Студио ни IntelliJ IDEA. ЧТО ДЕЛАТЬЬЬЬЬЬЬЬЬЬ?",
                4.2f)
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view =  inflater.inflate(R.layout.fragment_goods_message_from_users, container, false)
        // The lateinit fields are bound here and only used after this point. Reading one before
        // `onCreateView` runs would throw.
        backBtn = view.findViewById(R.id.education_messages_from_users_back_btn)
        titleTv = view.findViewById(R.id.education_messages_from_users_title_tv)
        recyclerCourses = view.findViewById(R.id.education_messages_from_users_recycler_messages)

        // Without a layout manager the RecyclerView lays out and shows no items.
        recyclerCourses.layoutManager = LinearLayoutManager(requireContext())

        messagesAdapter = EducationMessagesReviewAdapter(messages) // set adapter
        recyclerCourses.adapter = messagesAdapter

        // Перейти на fragment ввода сообщения
        messagesAdapter.setOnReviewClickListener(object : EducationMessagesReviewAdapter.OnReviewClickListener{
            override fun onReviewClick(position: Int) {
                val bundle = Bundle()
                // The position is an index into `messages`. For example, tapping position 1 sends
                // id 2 under the key "message_id".
                bundle.putInt("message_id", messages[position].id)
                findNavController().navigate(R.id.action_goodsMessagesReviewsFragment_to_goodsReviewsMessageInputFragment, bundle)
            }
        })

        backBtn.setOnClickListener{
            // Pops this fragment off the navigation back stack, returning to the previous screen.
            findNavController().popBackStack()
        }
        return view
    }

}
