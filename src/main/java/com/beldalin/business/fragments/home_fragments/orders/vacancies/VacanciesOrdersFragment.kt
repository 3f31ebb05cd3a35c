/*
 * Hosts the vacancy orders screen: two tabs, responds and then favorites, over a ViewPager2. Its
 * pages are a responds fragment given the vacancy id from the arguments and a favorites fragment.
 * Tab selection and page changes are wired both ways, so either control moves the other, and the
 * tab indicator follows drags. The filter icon navigates to the filter destination, and the back
 * arrow calls MainActivity.popBackStack.
 */
package com.beldalin.business.fragments.home_fragments.orders.vacancies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.beldalin.business.MainActivity
import com.beldalin.business.R
import com.beldalin.business.adapters.ViewPagerAdapter

class VacanciesOrdersFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var searchEt: EditText
    private lateinit var filterIv: ImageView
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_vacancies_orders, container, false)
        backBtn = view.findViewById(R.id.orders_orders_back_btn)
        searchEt = view.findViewById(R.id.orders_orders_search_et)
        filterIv = view.findViewById(R.id.orders_orders_filter_iv)
        tabLayout = view.findViewById(R.id.orders_orders_tab_layout)
        viewPager = view.findViewById(R.id.orders_orders_view_pager)
        // Tabs are added in the same order as the pages in the adapter list because the two are
        // matched by index: 0 is responds, 1 is favorites.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.responds)))
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.favorites)))
        // Bundle.getLong returns 0 when the vacancy_id key is missing, so the responds page gets
        // null only when there is no arguments bundle at all.
        viewPagerAdapter = ViewPagerAdapter(
            childFragmentManager,
            lifecycle,
            listOf(VacanciesOrdersRespondsFragment(arguments?.getLong("vacancy_id")),
            VacanciesOrdersFavoritesFragment())
        )
        viewPager.adapter = viewPagerAdapter
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Selecting tab 1 moves the pager to page 1. The pager then selects tab 1 again, which
            // lands in the empty onTabReselected, so the two listeners do not loop.
            override fun onTabSelected(tab: TabLayout.Tab?) { tab?.let { viewPager.setCurrentItem(it.position) } }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) { tabLayout.selectTab(tabLayout.getTabAt(position)) }
        })
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPx: Int) {
                // Passing the fractional offset slides the indicator partway through a drag; for
                // example, offset 0.5 at position 0 puts it halfway between the two tabs.
                tabLayout.setScrollPosition(position, positionOffset, true)
            }
        })
        filterIv.setOnClickListener { findNavController().navigate(R.id.goodsOrdersFilterFragment) }
        backBtn.setOnClickListener { MainActivity.popBackStack() }
        return view
    }
}
