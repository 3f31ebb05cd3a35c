/*
 * Shows a ticket list screen as a RecyclerView driven by a NotificationsAdapter, built from the
 * layout shared with the other ticket tabs. The adapter starts with a new empty ArrayList, and
 * nothing here fills it, so the screen shows no rows.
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

class TicketLastFragment : Fragment() {

    private lateinit var recyclerNotifications: RecyclerView
    private lateinit var notificationAdapter: NotificationsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_personal_area_ticket_type,container,false)
        recyclerNotifications = root.findViewById(R.id.personal_area_ticket_type_recycler_notification)
        // A LinearLayoutManager built from just a context lays items out vertically, one item per
        // row.
        recyclerNotifications.layoutManager = LinearLayoutManager(requireContext())
        notificationAdapter = NotificationsAdapter(ArrayList<MessagesModel>())
        recyclerNotifications.adapter = notificationAdapter
        return root
    }
}
