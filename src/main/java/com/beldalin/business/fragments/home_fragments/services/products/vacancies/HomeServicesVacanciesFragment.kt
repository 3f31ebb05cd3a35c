/*
 * Builds the vacancies screen of the services section. It adds three tabs by hand and gives a
 * ViewPager2 one page fragment per tab in the same order. Listeners in both directions keep the
 * tabs and the pager in step: a tab tap moves the pager, a settled page selects its tab, and
 * dragging slides the tab indicator. One button navigates to the vacancy creation screen, and the
 * back icon pops the back stack.
 */
package com.beldalin.business.fragments.home_fragments.services.products.vacancies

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

/**
 * The seller's vacancies: active, template and archive lists as ViewPager2 pages under a
 * three-tab TabLayout, and the button that opens the new vacancy form.
 */
class HomeServicesVacanciesFragment: Fragment() {

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    private lateinit var backBtn: ImageView
    private lateinit var addVacancyBtn: MaterialButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View
    {
        val view = inflater.inflate(R.layout.fragment_services_services, container, false)

        backBtn = view.findViewById(R.id.services_services_back_btn)
        tabLayout = view.findViewById(R.id.home_services_tab_layout)
        viewPager = view.findViewById(R.id.home_services_view_pager)
        addVacancyBtn = view.findViewById(R.id.services_services_create_course_btn)


        // Tab order must match the fragment list below, because nothing links them except
        // position: 0 is active, 1 is templates, 2 is archives.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.actives)))
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.templates)))
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.archives)))

        // Uses the child fragment manager and this fragment's lifecycle, so the pages belong to
        // this fragment. New page instances are built each time the view is created.
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, lifecycle, listOf(
            HomeServicesVacanciesActiveFragment(), HomeServicesVacanciesTemplateFragment(),
            HomeServicesVacanciesArchiveFragment()
        ))

        viewPager.adapter = viewPagerAdapter

        tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab is ignored. The resulting page change calls selectTab on the tab that
                // is already selected. That only triggers the empty onTabReselected, so the two
                // listeners do not loop.
                tab?.position?.let { viewPager.currentItem = it }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The position always lies in 0..2 here, so getTabAt finds a tab.
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        })
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Moves the indicator continuously while dragging. For example, position 0 with
                // offset 0.5 puts it halfway between the first two tabs. true also updates which
                // tab's text looks selected.
                tabLayout.setScrollPosition(position, positionOffset, true)
            }
        })
        addVacancyBtn.setOnClickListener {
            val navController = findNavController()
            // Navigates by destination id, with no arguments.
            navController.navigate(R.id.vacanciesCreateVacancyFragment)
        }

        backBtn.setOnClickListener { findNavController().popBackStack() }

        return view
    }
}
