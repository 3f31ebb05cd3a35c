/*
 * Shows the personal area's notification list: the view is inflated, and its RecyclerView gets a
 * vertical LinearLayoutManager and an adapter built from PersonalAreaHelper.notifications.
 */
package com.beldalin.business.fragments.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.personal_area_adapters.PersonalAreaNotificationAdapter
import com.beldalin.business.helpers.PersonalAreaHelper

class NotificationsFragment : Fragment() {

    private lateinit var filterIv: ImageView
    private lateinit var nestedScroll: NestedScrollView
    private lateinit var recyclerList: RecyclerView
    private lateinit var notificationAdapter: PersonalAreaNotificationAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_personal_area_notifications, container, false)

        filterIv = root.findViewById(R.id.personal_area_notifications_filter_iv)
        nestedScroll = root.findViewById(R.id.personal_area_notifications_nested_scroll)
        recyclerList = root.findViewById(R.id.personal_area_notifications_recycler_notifications)

        // A RecyclerView lays out no rows until it has a layout manager, and LinearLayoutManager
        // built from only a context stacks them vertically.
        recyclerList.layoutManager = LinearLayoutManager(requireContext())
        // A new adapter is made each time the view is created, taking
        // PersonalAreaHelper.notifications as it is passed at that moment.
        notificationAdapter = PersonalAreaNotificationAdapter(PersonalAreaHelper.notifications)
        recyclerList.adapter = notificationAdapter

        filterIv.setOnClickListener {

        }

        return root
    }
}
