/*
 * Lists deliveries in a vertical RecyclerView, filled from the PersonalAreaFragment.deliveries
 * collection through PersonalDeliveryAdapter. A scroll listener on the enclosing NestedScrollView
 * swaps the toolbar between a plain title and a search field with a filter icon, depending on how
 * far the content has scrolled. A separate filter icon in the content opens the filter screen, and
 * the back button pops the stack.
 */
package com.beldalin.business.fragments.personal_area_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.adapters.personal_area_adapters.PersonalDeliveryAdapter

class PersonalAreaDeliveryFragment : Fragment() {

    private lateinit var backBtn : ImageView
    private lateinit var filterIv : ImageView
    private lateinit var toolbarTitleTv : TextView
    private lateinit var toolbarSearchEt : EditText
    /**
     * Only its visibility is toggled by the scroll listener. The click handler for the filter
     * screen is on filterIv.
     */
    private lateinit var toolbarFilterIv : ImageView
    private lateinit var nestedScroll : NestedScrollView
    private lateinit var recyclerDelivery : RecyclerView
    private lateinit var deliveryAdapter : PersonalDeliveryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_personal_area_delivery, container, false)


        backBtn = view.findViewById(R.id.personal_area_delivery_back_btn)
        toolbarTitleTv = view.findViewById(R.id.delivery_toolbar_title_tv)
        toolbarSearchEt = view.findViewById(R.id.delivery_secondary_search_et)
        toolbarFilterIv = view.findViewById(R.id.delivery_secondary_search_filter_iv)
        filterIv = view.findViewById(R.id.personal_area_delivery_filter_iv)
        nestedScroll = view.findViewById(R.id.personal_area_delivery_nested_scroll)
        recyclerDelivery = view.findViewById(R.id.personal_area_delivery_recycler_orders)
        recyclerDelivery.layoutManager = LinearLayoutManager(requireContext())
        // A new adapter is built over PersonalAreaFragment.deliveries each time the view is
        // created.
        deliveryAdapter = PersonalDeliveryAdapter(PersonalAreaFragment.deliveries)
        recyclerDelivery.adapter = deliveryAdapter

        // Swap the toolbar title for the search field once the content is scrolled past the header
        nestedScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 150){
                // scrollY is the vertical offset in pixels, and the threshold is strict. At 151
                // the search field and filter icon show. At 150 the title shows.
                toolbarTitleTv.visibility = View.GONE
                toolbarSearchEt.visibility = View.VISIBLE
                toolbarFilterIv.visibility = View.VISIBLE
            } else {
                // Both branches set all three views, so the toolbar always matches the current
                // offset when scrolling either up or down.
                toolbarTitleTv.visibility = View.VISIBLE
                toolbarSearchEt.visibility = View.GONE
                toolbarFilterIv.visibility = View.GONE
            }
        })


        // Opens the filter screen by its destination id, not by an action.
        filterIv.setOnClickListener { findNavController().navigate(R.id.personalAreaFilterFragment) }
        backBtn.setOnClickListener { findNavController().popBackStack() }
        return view
    }

}
