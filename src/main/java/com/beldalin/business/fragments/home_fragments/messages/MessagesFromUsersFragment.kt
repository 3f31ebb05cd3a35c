/*
 * Shows a list of chat messages for one item. onCreateView inflates the layout, finds the views,
 * sets the title from the arguments, then asks the presenter for the chat named by the
 * "way_to_buy_id" and "type" arguments. The presenter replies through the view callbacks: showChat
 * fills the RecyclerView, while showEmptyList and showError show toasts. Tapping a message opens
 * the input screen with that message's id.
 */
package com.beldalin.business.fragments.home_fragments.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.adapters.education_adapters.EducationMessageAdapter
import com.beldalin.business.models.ChatModel
import com.beldalin.business.models.enums.ProductType
import com.beldalin.business.presenters.MessagesFromUsersPresenter
import com.beldalin.business.views.MessagesFromUsersView

class MessagesFromUsersFragment: Fragment(), MessagesFromUsersView {

    private lateinit var backBtn: ImageView
    private lateinit var titleTv: TextView
    private lateinit var recyclerCourses: RecyclerView
    private lateinit var messagesAdapter: EducationMessageAdapter

    /**
     * Created in onCreateView with this fragment as its view, so the presenter's callbacks reach
     * the methods below.
     */
    private lateinit var presenter: MessagesFromUsersPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val myView = inflater.inflate(R.layout.fragment_education_message_from_users, container, false)
        presenter = MessagesFromUsersPresenter(this)

        backBtn = myView.findViewById(R.id.education_messages_from_users_back_btn)
        titleTv = myView.findViewById(R.id.education_messages_from_users_title_tv)
        recyclerCourses = myView.findViewById(R.id.education_messages_from_users_recycler_messages)

        titleTv.text = arguments?.getString("title")

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // Bundle.getLong returns 0 when the key is absent, so id is null only when the fragment
        // has no arguments at all.
        val id: Long? = arguments?.getLong("way_to_buy_id")

        val type: ProductType? = arguments?.getParcelable("type")

        // Runs after the views are found, so a callback that reads recyclerCourses finds it set.
        presenter.getChat(id, type)

        return myView
    }

    override fun startLoading() {
    }

    override fun endLoading() {
    }

    override fun showChat(messages: List<ChatModel>) {
        // Each call builds a new layout manager and adapter, replacing any list shown before.
        recyclerCourses.layoutManager = LinearLayoutManager(requireContext())
        messagesAdapter = EducationMessageAdapter(messages)
        recyclerCourses.adapter = messagesAdapter
        messagesAdapter.setOnMessageClickListener(object: EducationMessageAdapter.OnMessageClickListener {
            override fun onMessageClick(position: Int) {
                val bundle = Bundle()
                // position indexes the list passed to this call, e.g. tapping the third row sends
                // messages[2].id as "chat_id".
                bundle.putLong("chat_id", messages[position].id)
                findNavController().navigate(R.id.action_educationMessagesFromUsersFragment_to_educationMessageInputFragment, bundle)
            }
        })
    }

    override fun showEmptyList() {
        Toast.makeText(requireContext(), "Empty...", Toast.LENGTH_SHORT).show()
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

}
