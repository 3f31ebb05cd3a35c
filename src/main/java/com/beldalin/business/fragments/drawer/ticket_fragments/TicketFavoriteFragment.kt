/*
 * Shows a ticket list screen like the other ticket tabs, and also controls an empty-state message.
 * It keeps the list it passes to NotificationsAdapter in a local variable, so it can check whether
 * that list is empty right after wiring up the recycler. Because the list is created empty here,
 * the message becomes visible each time the view is inflated.
 */
package com.beldalin.business.fragments.drawer.ticket_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.NotificationsAdapter
import com.beldalin.business.models.MessagesModel

class TicketFavoriteFragment : Fragment() {

    private lateinit var recyclerNotifications: RecyclerView
    private lateinit var notificationAdapter: NotificationsAdapter
    private lateinit var emprtyMess: TextView


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_personal_area_ticket_type,container,false)
        recyclerNotifications = root.findViewById(R.id.personal_area_ticket_type_recycler_notification)
        emprtyMess = root.findViewById(R.id.personal_area_ticket_type_empty_message)
        // Kept in a local variable so that the emptiness check below tests the same list instance
        // the adapter holds.
        val notificationList = ArrayList<MessagesModel>()
        recyclerNotifications.layoutManager = LinearLayoutManager(requireContext())
        notificationAdapter = NotificationsAdapter(notificationList)
        recyclerNotifications.adapter = notificationAdapter

        // The code only ever sets the message to VISIBLE, so when the list has items, the layout's
        // own initial visibility decides whether the message shows.
        if(notificationList.isEmpty()){
            emprtyMess.visibility = View.VISIBLE
        }

        return root
    }
}
