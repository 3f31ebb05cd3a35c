/*
 * Builds the four-tab pager screen for creating a catalog item. Four tabs are added to a
 * TabLayout, and four child fragments are handed to a ViewPagerAdapter in the same order. Two
 * listeners then keep the selected tab and the visible page in step. All wiring happens in
 * onCreateView, so the lateinit fields are set before either listener can fire.
 */
package com.beldalin.business.fragments.goods_fragments.catalog_fragments.goods_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.beldalin.business.R
import com.beldalin.business.adapters.ViewPagerAdapter

class CatalogGoodsCreateFragment : Fragment() {

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2

    private lateinit var viewPagerAdapter: ViewPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_catalog_goods_create, container, false)

        tabLayout = view.findViewById(R.id.catalog_goods_create_tab_layout)
        viewPager = view.findViewById(R.id.catalog_goods_create_view_pager)

        // Tabs and pages are matched only by position, so this order must stay aligned with the
        // fragment list given to the adapter below; an extra tab without a page would point at no
        // page.
        tabLayout.addTab(tabLayout.newTab().setText("Общий"))
        tabLayout.addTab(tabLayout.newTab().setText("Данные"))
        tabLayout.addTab(tabLayout.newTab().setText("Ссылки"))
        tabLayout.addTab(tabLayout.newTab().setText("Изображение"))

        // The pages are created once here in a fixed order: position 0 is the general page and
        // position 3 is the image page.
        viewPagerAdapter = ViewPagerAdapter(
            this.childFragmentManager, this.lifecycle, listOf(
                CatalogGoodsGeneralFragment(),
                CatalogGoodsInformationFragment(),
                CatalogGoodsReferencesFragment(),
                CatalogGoodsImageFragment()
            )
        )

        viewPager.adapter = viewPagerAdapter

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tapping tab 2 moves the pager to page 2; a null tab is ignored.
                tab?.position?.let { viewPager.currentItem = it }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // After a swipe to page 2, this selects tab 2. That fires onTabSelected above,
                // which sets currentItem to the page the pager is already on.
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }

        })

        return view
    }
}
