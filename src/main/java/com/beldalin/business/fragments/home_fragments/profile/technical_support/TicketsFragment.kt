/*
 * Shows tickets for one product type in two swipeable tabs, open and closed. The type arrives as a
 * ProductType name in the "type" argument, set by the category screen; it is passed to both page
 * fragments and forwarded unchanged to the create-ticket screen. A tab listener and a page-change
 * callback keep the TabLayout and the ViewPager2 on the same index, whichever one the user
 * touches.
 */
package com.beldalin.business.fragments.home_fragments.profile.technical_support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.beldalin.business.R
import com.beldalin.business.adapters.ViewPagerAdapter
import com.beldalin.business.models.enums.ProductType

class TicketsFragment : Fragment() {

    private lateinit var backBtn: ImageView

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var viewPagerAdapter: ViewPagerAdapter

    private lateinit var createTicketBtn: MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_personal_area_tickets, container, false)

        backBtn = view.findViewById(R.id.personal_area_tickets_back_btn)

        tabLayout = view.findViewById(R.id.personal_area_tickets_tab_layout)
        viewPager = view.findViewById(R.id.personal_area_tickets_view_pager)
        createTicketBtn = view.findViewById(R.id.personal_area_tickets_create_ticket_btn)

        // Tabs are added in the same order as the pages in the adapter list below, so tab 0 maps
        // to open tickets and tab 1 to closed ones.
        tabLayout.addTab(tabLayout.newTab().setText("ОТКРЫТЫЕ"))
        tabLayout.addTab(tabLayout.newTab().setText("ЗАКРЫТЫЕ"))

        // Needs a "type" argument holding a ProductType constant name: a missing value throws at
        // the !! and an unknown name throws from valueOf, both while the view is being created.
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, lifecycle, listOf(
            TicketOpenFragment(ProductType.valueOf(arguments?.getString("type")!!)),
            TicketClosedFragment(ProductType.valueOf(arguments?.getString("type")!!))
        ))
        viewPager.adapter = viewPagerAdapter

        // select tab layout
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab to page; a null tab moves nothing.
                tab?.position?.let { viewPager.setCurrentItem(it) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // select view pager
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Page to tab, for swipes; together with onTabSelected this keeps both widgets in
                // step.
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        })

        // create ticket btn
        createTicketBtn.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("type", arguments?.getString("type"))
            findNavController().navigate(R.id.action_ticketsFragment_to_createTicketFragment, bundle)
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

}
