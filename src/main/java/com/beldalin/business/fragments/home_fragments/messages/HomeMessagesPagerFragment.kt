/*
 * One page of a messages pager. It reads a product type, a messages type and an optional id from
 * its arguments, asks a presenter for either chats or comments, and fills a single RecyclerView
 * when the presenter calls back through the view interface. onCreateView must run before any
 * callback, because it creates the presenter, the recycler and the adapter that the show methods
 * use.
 */
package com.beldalin.business.fragments.home_fragments.messages

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.HomeCommentsAdapter
import com.beldalin.business.adapters.MessagesMessagesListAdapter
import com.beldalin.business.models.ChatModel
import com.beldalin.business.models.Comment
import com.beldalin.business.models.enums.MessagesType
import com.beldalin.business.models.enums.ProductType
import com.beldalin.business.presenters.HomeMessagesPagerPresenter
import com.beldalin.business.views.HomeMessagesPagerView

class HomeMessagesPagerFragment() :

    Fragment(), HomeMessagesPagerView {
    // The framework recreates a page through its no-argument constructor, so what the page
    // shows is kept in its arguments.
    constructor(type: ProductType, messagesType: MessagesType, waysToBuyId: Long?) : this() {
        arguments = bundleOf("type" to type, "messagesType" to messagesType, "waysToBuyId" to waysToBuyId)
    }
    /**
     * These getters read the arguments on every access instead of caching them, and
     * requireArguments throws if the page has no arguments bundle.
     */
    private val type get() = requireArguments().get("type") as ProductType
    private val messagesType get() = requireArguments().get("messagesType") as MessagesType
    /**
     * May be null, and is passed to the presenter unchanged.
     */
    private val waysToBuyId get() = requireArguments().get("waysToBuyId") as Long?
    private lateinit var recyclerProducts: RecyclerView
    private lateinit var commentsAdapter: HomeCommentsAdapter
    private lateinit var chatsAdapter: MessagesMessagesListAdapter
    private val chats = mutableListOf<ChatModel>()
    private val comments = mutableListOf<Comment>()
    private lateinit var presenter: HomeMessagesPagerPresenter
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v: View = inflater.inflate(R.layout.fragment_home_messages_pager, container, false)
        presenter = HomeMessagesPagerPresenter(this)
        recyclerProducts = v.findViewById(R.id.home_products_pager_recycler_products)
        recyclerProducts.setLayoutManager(LinearLayoutManager(requireContext()))
        // Both lists are cleared because the view can be rebuilt while this fragment instance
        // lives on, and the show methods append. Without clearing, a reload would list every entry
        // twice.
        chats.clear()
        comments.clear()
        // CHATS, VIEW and REVIEWS all load chats into the same kind of adapter, and COMMENTS loads
        // comments. Any other value only shows a toast and loads nothing.
        when (messagesType) {
            MessagesType.CHATS -> {
                chatsAdapter = MessagesMessagesListAdapter(chats)

                presenter.loadChats(waysToBuyId = waysToBuyId, productType = type)

                // Only the CHATS page gets a click listener, so rows on the VIEW and REVIEWS pages
                // do not react to clicks.
                chatsAdapter.setOnChatClickListener(object : MessagesMessagesListAdapter.OnChatClickListener {
                    override fun onChatClick(position: Int) {
                        val bundle =  Bundle()
                        // The clicked position indexes this fragment's chats list, which relies on
                        // the adapter showing chats in the same order.
                        bundle.putLong("chat_id", chats[position].id)
                        bundle.putString("user_name", chats[position].buyerName)
                        bundle.putString("user_image", chats[position].buyerImage)
                        // Opens the message input screen with the chat's id and the buyer's name
                        // and image as arguments.
                        findNavController().navigate(R.id.educationMessageInputFragment, bundle)
                    }
                })
            }
            MessagesType.VIEW -> {
                chatsAdapter = MessagesMessagesListAdapter(chats)
                presenter.loadChats(waysToBuyId = waysToBuyId, productType = type)
            }
            MessagesType.REVIEWS -> {
                chatsAdapter = MessagesMessagesListAdapter(chats)
                presenter.loadChats(waysToBuyId = waysToBuyId, productType = type)
            }
            MessagesType.COMMENTS -> {
                commentsAdapter = HomeCommentsAdapter(comments)
                presenter.loadComments(waysToBuyId = waysToBuyId, productType = type)
            }
            else -> {
                Toast.makeText(requireContext(), "TYPE ERROR", Toast.LENGTH_SHORT).show()
            }
        }
        return v
    }

    override fun showChats(chats: List<ChatModel>) {
        this.chats.addAll(chats)
        Log.e("TAG", "showChats: $chats", )
        chatsAdapter.notifyDataSetChanged()
        // The adapter is attached only when the first data arrives, so the list stays blank until
        // then. The comparison stops later calls from setting the same adapter again.
        if(recyclerProducts.adapter != chatsAdapter)
            recyclerProducts.adapter = chatsAdapter
        Log.e("TAG", "showChatsRecyclerViewAdapter: ${recyclerProducts.adapter}", )
    }

    override fun showComments(comments: List<Comment>) {
        this.comments.addAll(comments)
        commentsAdapter.notifyDataSetChanged()
        if(recyclerProducts.adapter != commentsAdapter)
            recyclerProducts.adapter = commentsAdapter
    }


    /**
     * Only a toast is shown, and whatever the list already holds stays on screen.
     */
    override fun showEmptyList() {
        Toast.makeText(requireContext(), "Empty...", Toast.LENGTH_SHORT).show()
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * Both loading callbacks do nothing, so no progress indicator is shown.
     */
    override fun startLoading() {}

    override fun endLoading() {}



}
