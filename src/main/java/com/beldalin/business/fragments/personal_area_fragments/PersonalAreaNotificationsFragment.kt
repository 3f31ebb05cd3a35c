/*
 * Shows the personal area's notifications as a vertical list, with a filter icon that opens the
 * filter screen and a back button that leaves. All setup happens once in onCreateView: it binds
 * the views, gives the adapter the notifications list kept on PersonalAreaFragment's class, and
 * registers both click handlers.
 */
package com.beldalin.business.fragments.personal_area_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.personal_area_adapters.PersonalAreaNotificationAdapter

class PersonalAreaNotificationsFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var recyclerList: RecyclerView
    private lateinit var filterIv: ImageView
    private lateinit var nestedScroll: NestedScrollView
    /**
     * Built again on every onCreateView, so a recreated view gets a new adapter over the same
     * shared list.
     */
    private lateinit var notificationAdapter: PersonalAreaNotificationAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it twice.
        val view = inflater.inflate(R.layout.fragment_personal_area_notifications, container, false)

        backBtn = view.findViewById(R.id.personal_area_notifications_back_btn)
        filterIv=view.findViewById(R.id.personal_area_notifications_filter_iv)
        nestedScroll = view.findViewById(R.id.personal_area_notifications_nested_scroll)
        recyclerList = view.findViewById(R.id.personal_area_notifications_recycler_notifications)

        // A RecyclerView lays out no rows without a layout manager; this one gives a single
        // vertical column.
        recyclerList.layoutManager = LinearLayoutManager(requireContext())

        // The list is reached through PersonalAreaFragment's class rather than an instance, so
        // every screen built from it reads the same data.
        notificationAdapter=PersonalAreaNotificationAdapter(PersonalAreaFragment.notifications)
        recyclerList.adapter=notificationAdapter

        filterIv.setOnClickListener{
            // Navigating to the destination id pushes the filter screen on top of this one, so
            // going back from it returns here.
            findNavController().navigate(R.id.personalAreaFilterFragment)
        }

        backBtn.setOnClickListener{
            // Removes this screen from the navigation stack and returns to whichever destination
            // opened it.
            findNavController().popBackStack()
        }



        return view
    }


}
