/*
 * Builds an orders screen with two tabs, each paired with a pager page that lists orders of one
 * status, plus back and filter buttons. The TabLayout and the ViewPager2 are kept in step both
 * ways. Tapping a tab moves the pager, a settled page selects its tab, and an ongoing swipe slides
 * the tab indicator. Tab order and page order must match, because the two are linked only by
 * index.
 */
package com.beldalin.business.fragments.home_fragments.orders.goods.orders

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

class GoodsOrdersOrdersFragment : Fragment() {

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
    ): View {
        val view = inflater.inflate(R.layout.fragment_goods_orders_orders, container, false)

        backBtn = view.findViewById(R.id.orders_orders_back_btn)
        searchEt = view.findViewById(R.id.orders_orders_search_et)
        filterIv = view.findViewById(R.id.orders_orders_filter_iv)

        tabLayout = view.findViewById(R.id.orders_orders_tab_layout)
        viewPager = view.findViewById(R.id.orders_orders_view_pager)

        // Tabs map to pages by index, so the first tab shows the "BOUGHT" page and the second the
        // "WAITING" page; adding or reordering a tab needs the same change in the page list below.
        tabLayout.addTab(tabLayout.newTab().setText("Новые"))
        tabLayout.addTab(tabLayout.newTab().setText("Ожидает оплату"))


        // Pages are passed in as ready instances and hosted through this fragment's child fragment
        // manager and lifecycle, not the activity's.
        viewPagerAdapter = ViewPagerAdapter(
            childFragmentManager,
            lifecycle,
            listOf(
                GoodsOrdersOrdersPagerFragment("BOUGHT"),
                GoodsOrdersOrdersPagerFragment("WAITING")
            )
        )
        viewPager.adapter = viewPagerAdapter


        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or position is ignored; otherwise tapping the second tab sets
                // currentItem to 1.
                tab?.position?.let {
                    viewPager.currentItem = it
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })


        // When the pager moved because a tab was tapped, that tab is already selected, so
        // selectTab only triggers onTabReselected, which does nothing, and the two listeners do
        // not feed back into each other.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        })

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // During a swipe from page 0 with offset 0.5, the indicator sits halfway between
                // the two tabs; the true flag also updates which tab looks selected.
                tabLayout.setScrollPosition(position, positionOffset, true)
            }
        })

        filterIv.setOnClickListener {
            findNavController().navigate(R.id.goodsOrdersFilterFragment)
        }

        backBtn.setOnClickListener {
            // Going back goes through MainActivity's popBackStack rather than this fragment's own
            // nav controller.
            MainActivity.popBackStack()
        }

        return view
    }


}
