/*
 * Builds the delivery orders screen as two tabs over a ViewPager2 whose pages are
 * GoodsOrdersDeliveryPagerFragment instances. Three listeners keep tab and page in step in both
 * directions, so a tap moves the pager and a swipe moves the selected tab and its indicator. The
 * search field is bound but given no listener here, while the filter and back icons use the
 * navigation graph.
 */
package com.beldalin.business.fragments.home_fragments.orders.goods.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import androidx.viewpager2.widget.ViewPager2
import com.beldalin.business.R
import com.beldalin.business.adapters.ViewPagerAdapter
import com.beldalin.business.models.enums.GoodsOrderMethod

/**
 * Delivery orders split into two tabs, courier and Beldalin. Each tab pages to a child fragment
 * that loads orders for one GoodsOrderMethod.
 */
class GoodsOrdersDeliveryFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var searchEt: EditText
    private lateinit var filterIv: ImageView
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2

    private lateinit var viewPagerAdapter: ViewPagerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val hostView = inflater.inflate(R.layout.fragment_goods_orders_orders, container, false)

        backBtn = hostView.findViewById(R.id.orders_orders_back_btn)
        searchEt = hostView.findViewById(R.id.orders_orders_search_et)
        filterIv = hostView.findViewById(R.id.orders_orders_filter_iv)
        tabLayout = hostView.findViewById(R.id.orders_orders_tab_layout)
        viewPager = hostView.findViewById(R.id.orders_orders_view_pager)

        // Tab order must match the page order in the adapter list below: 0 is courier and 1 is
        // Beldalin.
        tabLayout.addTab(tabLayout.newTab().setText("Курьер"))
        tabLayout.addTab(tabLayout.newTab().setText("Beldalin"))

        // childFragmentManager and this fragment's lifecycle are handed to the adapter, which ties
        // the pages to this screen rather than to the activity.
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, lifecycle, listOf(
            GoodsOrdersDeliveryPagerFragment(GoodsOrderMethod.COURIER),
            GoodsOrdersDeliveryPagerFragment(GoodsOrderMethod.BELDALIN)
        ))

        viewPager.adapter = viewPagerAdapter

        // Tapping a tab sets currentItem, which fires onPageSelected below; its selectTab call
        // then hits the tab that is already selected, which goes to onTabReselected and does
        // nothing, so the two listeners do not loop.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab is ignored; otherwise tab position 1 sets page 1, the Beldalin list.
                tab?.position?.let { viewPager.currentItem = it }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

        })

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Swiping to page 1 selects the Beldalin tab; onTabSelected then sets currentItem
                // to 1, which is already current, so nothing more happens.
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        })

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Moves the indicator during the drag, for example position 0 with offset 0.5
                // places it halfway between the two tabs, and true also updates which tab text
                // looks selected.
                tabLayout.setScrollPosition(position, positionOffset, true)
            }
        })

        // Same filter destination as the archive screen.
        filterIv.setOnClickListener {
            findNavController().navigate(R.id.goodsOrdersFilterFragment)
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return hostView
    }
}
