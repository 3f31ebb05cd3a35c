/*
 * Shows a ticket list screen as a RecyclerView with a LinearLayoutManager and a
 * NotificationsAdapter. The adapter receives a fresh empty ArrayList, and nothing in this class
 * adds items to it, so the list shows no rows.
 */
package com.beldalin.business.fragments.drawer.ticket_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.NotificationsAdapter
import com.beldalin.business.models.MessagesModel

class TicketClosedFragment : Fragment() {

    private lateinit var recyclerNotifications: RecyclerView
    private lateinit var notificationAdapter: NotificationsAdapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This layout is shared with the other ticket list fragments, so the recycler id looked up
        // below has to exist in it for each of them.
        val root = inflater.inflate(R.layout.fragment_personal_area_ticket_type,container,false)
        recyclerNotifications = root.findViewById(R.id.personal_area_ticket_type_recycler_notification)
        recyclerNotifications.layoutManager = LinearLayoutManager(requireContext())
        notificationAdapter = NotificationsAdapter(ArrayList<MessagesModel>())
        recyclerNotifications.adapter = notificationAdapter
        return root
    }
}
