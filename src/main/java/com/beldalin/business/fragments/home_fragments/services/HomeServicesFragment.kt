/*
 * Hosts the All and My services pages in a ViewPager2 under a two-tab TabLayout and keeps the
 * selected tab and the shown page in step both ways. The TabLayout is also published in a
 * companion field while the view exists, so goToMyServices can switch tabs from outside, as
 * HomeServicesAllFragment does when a user taps a role they already hold.
 */
package com.beldalin.business.fragments.home_fragments.services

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

class HomeServicesFragment : Fragment() {

    private lateinit var backBtn: ImageView

    private lateinit var viewPagerAdapter: ViewPagerAdapter
    private lateinit var viewPager: ViewPager2

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_home_services, container, false)

        backBtn = view.findViewById(R.id.home_services_back_btn)
        val tabLayout: TabLayout = view.findViewById(R.id.home_services_tab_layout)
        // Published for goToMyServices and cleared again in onDestroyView.
        HomeServicesFragment.tabLayout = tabLayout
        viewPager = view.findViewById(R.id.home_services_view_pager)

        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.all)))
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.my)))

        // Page order must match the tabs added above: index 0 is All and index 1 is My, which
        // goToMyServices relies on.
        val fragments = listOf(
            HomeServicesAllFragment(),
            HomeServicesMyFragment()
        )

        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, lifecycle, fragments)
        viewPager.adapter = viewPagerAdapter

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A tab tap drives the pager; a null tab is ignored.
                tab?.position?.let { viewPager.currentItem = it }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {  }

            override fun onTabUnselected(tab: TabLayout.Tab?) {  }

        })

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A swipe drives the tabs; selecting the tab that is already current only reaches
                // the empty onTabReselected, so this does not feed back into the pager.
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        })

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Moves the tab indicator with the drag, so position 0 with offset 0.5 draws it
                // halfway between All and My.
                tabLayout.setScrollPosition(position, positionOffset, true)
            }
        })

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tabLayout = null
    }

    companion object {

        /**
         * Assigned in onCreateView and points at the shown instance's tabs; null while no view
         * is shown, so a destroyed view is not kept.
         */
        var tabLayout: TabLayout? = null

        fun goToMyServices() {
            // Does nothing when no view is shown; index 1 is the My tab.
            tabLayout?.let { it.selectTab(it.getTabAt(1)) }
        }
    }
}
