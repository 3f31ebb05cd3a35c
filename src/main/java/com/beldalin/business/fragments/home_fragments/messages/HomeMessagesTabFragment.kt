/*
 * Builds a tabbed messages screen whose pages depend on the product type in the fragment
 * arguments. onCreateView reads the arguments, then creates two tabs for goods or five for any
 * other type, with a matching list of page fragments for a ViewPager2 adapter. Listeners keep the
 * tabs and the pager in step in both directions, and the back button pops the navigation back
 * stack.
 */
package com.beldalin.business.fragments.home_fragments.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.beldalin.business.R
import com.beldalin.business.adapters.ViewPagerAdapter
import com.beldalin.business.models.enums.MessagesType
import com.beldalin.business.models.enums.ProductType

class HomeMessagesTabFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var toolbarTitleTv: TextView
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var viewPagerAdapter: ViewPagerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_home_messages_tab, container, false)

        backBtn = view.findViewById(R.id.home_home_products_back_btn)
        toolbarTitleTv = view.findViewById(R.id.toolbar_title_tv)
        tabLayout = view.findViewById(R.id.home_home_products_tab_layout)
        viewPager = view.findViewById(R.id.home_home_products_view_pager)

        // Bundle.getLong yields 0 when the key is missing, so this is null only when the arguments
        // bundle itself is null.
        val wayToBuyId = arguments?.getLong("way_to_buy_id")
        val type = arguments?.getParcelable<ProductType>("type")
        val title = arguments?.getString("title")

        toolbarTitleTv.text = title.toString()

        // With no type, the screen shows a toast, pops itself and returns early, so the tabs,
        // adapter and listeners are never set up.
        if (type == null){
            Toast.makeText(requireContext(), "TYPE ERROR", Toast.LENGTH_SHORT).show()
            findNavController().popBackStack()
            return view
        }

        // Tab order must match the page list order, because a tab's position is used directly as
        // the pager index. For example, tab 1 ("Отзывы") shows the REVIEWS page.
        if (type == ProductType.GOODS){
            tabLayout.addTab(tabLayout.newTab().setText("Чаты"))
            tabLayout.addTab(tabLayout.newTab().setText("Отзывы"))

            viewPagerAdapter = ViewPagerAdapter(childFragmentManager, lifecycle, listOf(
                HomeMessagesPagerFragment(type, MessagesType.CHATS, wayToBuyId),
                HomeMessagesPagerFragment(type, MessagesType.REVIEWS, wayToBuyId)
            ))
        }else{
            // Index 1 is the only page that is not a HomeMessagesPagerFragment. It receives just
            // wayToBuyId.
            tabLayout.addTab(tabLayout.newTab().setText("Чаты"))
            tabLayout.addTab(tabLayout.newTab().setText("Домашнее задание"))
            tabLayout.addTab(tabLayout.newTab().setText("Комментарий"))
            tabLayout.addTab(tabLayout.newTab().setText("Отзывы"))
            tabLayout.addTab(tabLayout.newTab().setText("Просмотры"))

            viewPagerAdapter = ViewPagerAdapter(childFragmentManager, lifecycle, listOf(
                HomeMessagesPagerFragment(type, MessagesType.CHATS, wayToBuyId),
                EducationHomeWorksFragment(wayToBuyId),
                HomeMessagesPagerFragment(type, MessagesType.COMMENTS, wayToBuyId),
                HomeMessagesPagerFragment(type, MessagesType.REVIEWS, wayToBuyId),
                HomeMessagesPagerFragment(type, MessagesType.VIEW, wayToBuyId)
            ))
        }

        viewPager.adapter = viewPagerAdapter

        // Only a tab selection moves the pager. Reselecting or unselecting a tab does nothing.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabPosition = tab?.position
                if (tabPosition != null) {
                    viewPager.currentItem = tabPosition
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })

        // A swipe selects the matching tab, which calls onTabSelected. That sets currentItem to
        // the index already shown.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        })

        // The indicator follows the drag. Position 1 with offset 0.5 puts it halfway between tabs
        // 1 and 2.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                tabLayout.setScrollPosition(position, positionOffset, true)
            }
        })

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }
}
