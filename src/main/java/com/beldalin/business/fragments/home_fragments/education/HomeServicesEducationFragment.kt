/*
 * Hosts the seller's active and archived education lists as two ViewPager2 pages driven by a
 * two-tab TabLayout. The tabs are added first; then the adapter gets the two page fragments
 * through this fragment's child fragment manager and lifecycle. Two listeners keep tab and page in
 * step in both directions, and the back button pops this destination.
 */
package com.beldalin.business.fragments.home_fragments.education

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.beldalin.business.R
import com.beldalin.business.adapters.ViewPagerAdapter

/**
 * The seller's Курсы from the services hub: the seller's offers, active and archived, as
 * ViewPager2 pages kept in step with a two-tab TabLayout.
 */
class HomeServicesEducationFragment: Fragment() {

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    private lateinit var backBtn: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View
    {
        val view = inflater.inflate(R.layout.fragment_home_services_education, container, false)

        backBtn = view.findViewById(R.id.home_services_education_back_btn)
        tabLayout = view.findViewById(R.id.home_services_education_tab_layout)
        viewPager = view.findViewById(R.id.home_services_education_view_pager)

        // The tab order must match the fragment list passed to the adapter.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.education_actives)))
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.education_archives)))

        // The pages are child fragments, so they are tied to this fragment's lifecycle rather than
        // the activity's.
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, lifecycle, listOf(
            HomeServicesEducationActiveFragment(), HomeServicesEducationArchiveFragment()
        ))

        viewPager.adapter = viewPagerAdapter

        // A tab tap moves the pager to the same index; tab 1 shows the archive page.
        tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.position?.let { viewPager.currentItem = it }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // A swipe selects the matching tab. After a tab tap, this callback selects the tab that is
        // already selected, which reaches only onTabReselected, a no-op, so the echo ends there.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        })

        backBtn.setOnClickListener { findNavController().popBackStack() }

        return view
    }
}
