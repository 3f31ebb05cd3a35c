/*
 * Shows the chats attached to one homework and opens the message input screen for the chat that is
 * tapped. The homework id comes from the "home_work_id" argument. On view creation the fragment
 * builds the presenter with itself as the view, wires the list and the back button, then asks for
 * the first page. Results come back through the view callbacks, which append to the chats list
 * that the adapter displays and the click handler indexes.
 */
package com.beldalin.business.fragments.home_fragments.messages

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.HomeWorkMessagesListAdapter
import com.beldalin.business.models.education_models.EducationHomeWorkChatModel
import com.beldalin.business.presenters.education.EducationHomeWorksChatsPresenter
import com.beldalin.business.views.education.EducationHomeWorksChatsView

class EducationHomeWorksChatsFragment : Fragment(R.layout.fragment_education_home_works_chats), EducationHomeWorksChatsView {

    private lateinit var presenter: EducationHomeWorksChatsPresenter
    private lateinit var chatsAdapter: HomeWorkMessagesListAdapter
    /**
     * The click handler indexes this list by adapter position, so it must hold the same entries in
     * the same order as the list on screen.
     */
    private val chats: MutableList<EducationHomeWorkChatModel> = ArrayList()
    private var page: Int = 1

    private lateinit var backBtn: ImageView

    private lateinit var recyclerChats: RecyclerView

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)

        presenter = EducationHomeWorksChatsPresenter(this)

        backBtn = root.findViewById(R.id.back_btn)

        recyclerChats = root.findViewById(R.id.education_home_works_chats_recycler_chats)
        recyclerChats.layoutManager = LinearLayoutManager(requireContext())
        // The fragment instance can outlive its view, for example after returning from a chat.
        // showChats only appends, so clearing here keeps a reload from listing each chat twice.
        chats.clear()
        chatsAdapter = HomeWorkMessagesListAdapter(chats)
        recyclerChats.adapter = chatsAdapter
        chatsAdapter.setOnChatClickListener(object : HomeWorkMessagesListAdapter.OnChatClickListener {
            override fun onChatClick(position: Int) {
                val bundle = Bundle()
                // The chat's id, image, name and accepted flag are read from chats when the tap
                // happens, using the position the adapter reports.
                bundle.putLong("chat_id", chats[position].chatId)
                bundle.putString("user_image", chats[position].userImage)
                bundle.putString("user_name", chats[position].userName)
                bundle.putBoolean("accepted", chats[position].accepted)
                findNavController().navigate(R.id.educationHomeWorkMessageInputFragment, bundle)
            }
        })

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // With no arguments at all the id passed is null. If arguments exist but lack the
        // "home_work_id" key, Bundle.getLong returns 0.
        presenter.loadChats(arguments?.getLong("home_work_id"), page)

    }

    /**
     * Appends after the entries already shown rather than replacing them, then redraws the whole
     * list.
     */
    override fun showChats(chats: List<EducationHomeWorkChatModel>) {
        this.chats.addAll(chats)
        chatsAdapter.notifyDataSetChanged()
    }

    override fun showEmptyList() {
        Toast.makeText(requireContext(), "Empty...", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {

    }

    override fun endLoading() {

    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }


}
