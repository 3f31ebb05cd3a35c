/*
 * Builds the services orders screen: a two-tab header over a ViewPager2 that pages between the
 * responds list and the favorites list. Tabs are added by hand rather than through a mediator, so
 * three listeners keep tabs and pages in step. Tab selection sets the pager page, page selection
 * selects the tab, and scroll progress slides the tab indicator. The filter icon navigates to the
 * goodsOrdersFilterFragment destination, and the back button pops the back stack through
 * MainActivity.
 */
package com.beldalin.business.fragments.home_fragments.orders.services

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

class ServicesOrdersFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var searchEt: EditText
    private lateinit var filterIv: ImageView
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var viewPagerAdapter: ViewPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_vacancies_orders, container, false)

        // Ссылки на элементы интерфейса
        backBtn = view.findViewById(R.id.orders_orders_back_btn)
        searchEt = view.findViewById(R.id.orders_orders_search_et)
        filterIv = view.findViewById(R.id.orders_orders_filter_iv)
        tabLayout = view.findViewById(R.id.orders_orders_tab_layout)
        viewPager = view.findViewById(R.id.orders_orders_view_pager)

        // Добавляем табы
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.responds)))
        // Tab order must match the fragments list below, because tab and page positions are used
        // interchangeably: 0 is responds and 1 is favorites.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.favorites)))

        // Устанавливаем адаптер
        val fragments = listOf(
            ServicesOrdersRespondsFragment(),
            ServicesOrdersFavoritesFragment()
        )
        // Passes childFragmentManager and this fragment's lifecycle together with the two page
        // fragments, in tab order.
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, lifecycle, fragments)
        viewPager.adapter = viewPagerAdapter

        // Синхронизация TabLayout и ViewPager
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or position is skipped. Setting currentItem to the page already shown
                // does not select a new page, so this does not loop with onPageSelected.
                tab?.position?.let { viewPager.currentItem = it }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Selecting the tab that is already selected only reaches onTabReselected, which
                // is empty, so this does not bounce back into onTabSelected.
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        })

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Example: halfway from page 0 to page 1, position is 0 and offset is 0.5, so the
                // indicator sits between the two tabs. Passing true also updates which tab label
                // looks selected.
                tabLayout.setScrollPosition(position, positionOffset, true)
            }
        })

        // Обработчики нажатий
        filterIv.setOnClickListener {
            findNavController().navigate(R.id.goodsOrdersFilterFragment)
        }

        backBtn.setOnClickListener {
            MainActivity.popBackStack()
        }

        return view
    }
}
