/*
 * Shows a seller's products in five tabs, one per ProductStatus. Each tab is backed by a
 * HomeHomeProductsPagerFragment page built for the product type given in the "type" argument.
 * Listeners keep the tab strip and the ViewPager2 in step both ways: picking a tab moves the
 * pager, and paging selects the tab and slides its indicator. Without a "type" argument, the
 * screen shows a toast and pops itself off the back stack.
 */
package com.beldalin.business.fragments.home_fragments.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.beldalin.business.R
import com.beldalin.business.adapters.ViewPagerAdapter
import com.beldalin.business.models.enums.ProductStatus

class HomeHomeProductsFragment : Fragment() {
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var viewPagerAdapter: ViewPagerAdapter

    private lateinit var backBtn: ImageView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_home_home_products, container, false)

        backBtn = view.findViewById(R.id.home_home_products_back_btn)

        tabLayout = view.findViewById(R.id.home_home_products_tab_layout)
        viewPager = view.findViewById(R.id.home_home_products_view_pager)

        // TAB LAYOUT SETUP
        tabLayout.addTab(tabLayout.newTab().setText("Активные"))
        // Tab order must match the order of fragmentList below, because tab position and page
        // index are used interchangeably.
        tabLayout.addTab(tabLayout.newTab().setText("В обработке"))
        tabLayout.addTab(tabLayout.newTab().setText("Не активные"))
        tabLayout.addTab(tabLayout.newTab().setText("Архивные"))
        tabLayout.addTab(tabLayout.newTab().setText("На удаление"))

        // The tabs are already added when this check fails. Returning the view early leaves the
        // pager without an adapter while the back-stack pop takes effect.
        val type: String = arguments?.getString("type")
            ?: run {
                Toast.makeText(requireContext(), "TYPE ERROR", Toast.LENGTH_SHORT)
                    .show()
                findNavController().popBackStack()
                return view
            }

        // VIEW PAGER SETUP
        val fragmentList = listOf(
            HomeHomeProductsPagerFragment(type, ProductStatus.ACTIVE),
            HomeHomeProductsPagerFragment(type, ProductStatus.WAITING),
            HomeHomeProductsPagerFragment(type, ProductStatus.NOT_ACTIVE),
            HomeHomeProductsPagerFragment(type, ProductStatus.ARCHIVE),
            HomeHomeProductsPagerFragment(type, ProductStatus.DELETING)
        )
        viewPagerAdapter = ViewPagerAdapter(
            childFragmentManager,
            lifecycle,
            fragmentList
        )
        viewPager.adapter = viewPagerAdapter

        // TAB LAYOUT SCROLLER
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or position is ignored. Otherwise the pager jumps to the page with
                // the same index, so tab 3 shows the ARCHIVE page.
                tab?.position?.let {
                    viewPager.currentItem = it
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        // VIEW PAGER SCROLLER
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Selecting a tab that is already selected goes to onTabReselected, which is
                // empty, so this call does not bounce back into the pager.
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        })
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Moves the indicator along with the swipe. For example, position 1 with offset
                // 0.5 places it halfway between the second and third tabs.
                tabLayout.setScrollPosition(position, positionOffset, true)
            }
        })

        // BTN LISTENER
        backBtn.setOnClickListener{
            findNavController().popBackStack()
        }

        return view
    }
}
