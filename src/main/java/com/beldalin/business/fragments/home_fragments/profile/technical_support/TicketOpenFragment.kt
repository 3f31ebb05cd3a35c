/*
 * List page of open support tickets for one product type. Each time its view is created, it
 * requests page 1 from TicketOpenPresenter and fills the recycler from the TicketOpenView
 * callbacks. Tapping a row navigates to the technical support chat with that ticket's id, title,
 * message and last message time in the bundle.
 */
package com.beldalin.business.fragments.home_fragments.profile.technical_support

import android.os.Bundle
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
import com.beldalin.business.adapters.TicketsAdapter
import com.beldalin.business.models.ChatModel
import com.beldalin.business.models.enums.ProductType
import com.beldalin.business.presenters.TicketOpenPresenter
import com.beldalin.business.views.TicketOpenView

class TicketOpenFragment(): Fragment(), TicketOpenView {
    // The framework recreates a page through its no-argument constructor, so what the page
    // shows is kept in its arguments.
    constructor(productType: ProductType) : this() {
        arguments = bundleOf("productType" to productType)
    }
    /**
     * Looked up in the arguments on every access. requireArguments throws when no arguments exist,
     * and the cast fails if the key is missing, so the page depends on the ProductType constructor
     * or an equivalent argument.
     */
    private val productType get() = requireArguments().get("productType") as ProductType
    private lateinit var recyclerTickets: RecyclerView
    /**
     * Shared by reference with the adapter, so edits here show up after a notify call.
     */
    private val tickets = mutableListOf<ChatModel>()
    private lateinit var ticketsAdapter: TicketsAdapter
    /**
     * Stays 1 throughout this class, so only the first page is ever requested.
     */
    private var page = 1

    private lateinit var presenter: TicketOpenPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_personal_area_ticket_type, container, false)

        presenter = TicketOpenPresenter(this)

        recyclerTickets = view.findViewById(R.id.personal_area_ticket_type_recycler_notification)
        recyclerTickets.layoutManager = LinearLayoutManager(requireContext())
        ticketsAdapter = TicketsAdapter(tickets)
        recyclerTickets.adapter = ticketsAdapter

        ticketsAdapter.setOnItemClickListener(object: TicketsAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The position is an index into tickets, the list the adapter renders.
                val ticket = tickets[position]
                val bundle = Bundle()
                bundle.putLong("chat_id", ticket.id)
                bundle.putString("title", ticket.title)
                bundle.putString("message", ticket.message)
                bundle.putLong("time", ticket.lastMessageTime)
                findNavController().navigate(R.id.action_ticketsFragment_to_technicalSupportFragment, bundle)
            }
        })

        presenter.loadChats(productType, page)

        return view
    }

    override fun showChats(chats: List<ChatModel>) {
        // Page 1 is reloaded each time the view is made again (back on the list), so it replaces
        // the rows the kept list holds.
        tickets.clear()
        tickets.addAll(chats)
        // Every row is redrawn because the entire list was swapped.
        ticketsAdapter.notifyDataSetChanged()
    }

    /**
     * Only a toast appears; rows already held in tickets remain visible.
     */
    override fun showEmptyList() {
        Toast.makeText(requireContext(), "Empty...", Toast.LENGTH_SHORT).show()
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {
    }

    override fun endLoading() {
    }
}
