/*
 * Shows one kind of seller order, chosen by the "type" argument, as swipeable pages of
 * HomeOrdersProductsPagerFragment under a tab strip. onCreateView reads the argument and builds
 * tabs and pages in matching order. It then links TabLayout and ViewPager2 both ways: a tab tap
 * moves the pager, a selected page selects its tab, and scrolling slides the tab indicator.
 * Without a type it shows an error toast and leaves the screen.
 */
package com.beldalin.business.fragments.home_fragments.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.beldalin.business.R
import com.beldalin.business.adapters.ViewPagerAdapter
import com.beldalin.business.models.enums.ProductStatus

class HomeOrdersProductsFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2

    private lateinit var viewPagerAdapter: ViewPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_home_orders_products, container, false)

        backBtn = view.findViewById(R.id.home_home_products_back_btn)
        tabLayout = view.findViewById(R.id.home_home_products_tab_layout)
        viewPager = view.findViewById(R.id.home_home_products_view_pager)

        // HomeOrdersFragment's bundles set this to education, professions, goods, services or
        // vacancies.
        val type = arguments?.getString("type")
        // With no type, no tabs or adapter are set up; the view is still returned because
        // onCreateView must return one, and popBackStack removes the screen.
        if (type == null) {
            Toast.makeText(requireContext(), "TYPE ERROR", Toast.LENGTH_SHORT).show()
            findNavController().popBackStack()
            return view
        }


        // Education and professions get only new and accepted pages, with no rejected one.
        if (type == "education" || type == "professions") {
            tabLayout.addTab(tabLayout.newTab().setText("Новые"))
            tabLayout.addTab(tabLayout.newTab().setText("Принятые"))

            // Tab i and page i must refer to the same status, because the listeners below map
            // positions one to one between the two widgets.
            viewPagerAdapter = ViewPagerAdapter(
                childFragmentManager,
                lifecycle,
                arrayOf(
                    HomeOrdersProductsPagerFragment(type!!, ProductStatus.WAITING),
                    HomeOrdersProductsPagerFragment(type, ProductStatus.ACTIVE)
                ).asList()
            )
        } else {
            // Every other type, including an unknown string, gets three pages: WAITING, ACTIVE and
            // NOT_ACTIVE.
            tabLayout.addTab(tabLayout.newTab().setText("Новые"))
            tabLayout.addTab(tabLayout.newTab().setText("Принятые"))
            tabLayout.addTab(tabLayout.newTab().setText("Отклоненные"))

            viewPagerAdapter = ViewPagerAdapter(
                childFragmentManager,
                lifecycle,
                arrayOf(
                    HomeOrdersProductsPagerFragment(type!!, ProductStatus.WAITING),
                    HomeOrdersProductsPagerFragment(type, ProductStatus.ACTIVE),
                    HomeOrdersProductsPagerFragment(type, ProductStatus.NOT_ACTIVE)
                ).asList()
            )
        }
        
        viewPager.adapter = viewPagerAdapter
        tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                // A null tab or position is ignored.
                tab?.position?.let { viewPager.currentItem = it }
            }

            override fun onTabUnselected(tab: Tab?) {}
            override fun onTabReselected(tab: Tab?) {}
        })
        viewPager.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps the selected tab in step after a swipe.
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        })

        viewPager.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // positionOffset is the fraction moved toward the next page, so position 1 with
                // offset 0.5 puts the indicator halfway between tabs 1 and 2.
                tabLayout.setScrollPosition(position, positionOffset, true)
            }
        })

        backBtn.setOnClickListener {
            // Leaves this screen for the previous destination on the navigation back stack.
            findNavController().popBackStack()
        }

        return view
    }

}
