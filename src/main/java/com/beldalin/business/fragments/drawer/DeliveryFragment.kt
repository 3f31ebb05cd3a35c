/*
 * Shows a vertical list of deliveries: the list held in PersonalAreaHelper.deliveries is given to
 * PersonalDeliveryAdapter when the view is created. A filter image and a nested scroll view are
 * looked up alongside the list in the same inflated layout.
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
import com.beldalin.business.adapters.personal_area_adapters.PersonalDeliveryAdapter
import com.beldalin.business.helpers.PersonalAreaHelper

class DeliveryFragment : Fragment() {

    private lateinit var recyclerDelivery: RecyclerView
    private lateinit var filterIv: ImageView
    private lateinit var deliveryAdapter: PersonalDeliveryAdapter
    private lateinit var nestedScroll: NestedScrollView
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_personal_area_delivery, container, false)

        filterIv = view.findViewById(R.id.personal_area_delivery_filter_iv)
        nestedScroll = view.findViewById(R.id.personal_area_delivery_nested_scroll)
        recyclerDelivery = view.findViewById(R.id.personal_area_delivery_recycler_orders)

        // With no orientation given, LinearLayoutManager lays items out vertically, top to bottom.
        recyclerDelivery.layoutManager = LinearLayoutManager(requireContext())

        // The helper's list is read only here, once each time the view is created; nothing in this
        // fragment asks the adapter to refresh afterwards.
        deliveryAdapter = PersonalDeliveryAdapter(PersonalAreaHelper.deliveries)

        recyclerDelivery.adapter = deliveryAdapter


        filterIv.setOnClickListener {
            
        }


        return view
    }
}
