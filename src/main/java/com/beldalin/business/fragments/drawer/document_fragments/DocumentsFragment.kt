/*
 * Shows the documents section of the personal area as four child pages in a ViewPager2, with a
 * TabLayout above it and buttons for filtering and for opening the drawer. The tab list and the
 * page list are built separately, so tab i stands for page i only while both keep the same order.
 * Two listeners keep tabs and pages in step, one in each direction. All views and listeners are
 * set up in onCreateView, so the lateinit fields can be read only after it has run.
 */
package com.beldalin.business.fragments.drawer.document_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.beldalin.business.MainActivity
import com.beldalin.business.R
import com.beldalin.business.adapters.ViewPagerAdapter

class DocumentsFragment : Fragment() {
    private lateinit var burgerBtn: ImageView
    private lateinit var filterIv: ImageView
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var nestedScroll: NestedScrollView
    private lateinit var viewPagerAdapter: ViewPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.fragment_personal_area_documents, container, false)
        burgerBtn = view.findViewById(R.id.main_burger)
        filterIv = view.findViewById(R.id.personal_area_documents_filter_iv)
        tabLayout = view.findViewById(R.id.personal_area_documents_tab_layout)
        viewPager = view.findViewById(R.id.personal_area_documents_view_pager)
        nestedScroll = view.findViewById(R.id.personal_area_documents_nested_scroll)
        // The order of this list must match the order of the tabs added below, because index i is
        // the page shown for tab i; reordering only one of them would put a tab title over the
        // wrong documents.
        val fragmentList = listOf<Fragment>(ConsignmentFragment(), InvoiceFragment(), ElectronicFragment(), CompletionFragment())
        viewPagerAdapter =
            ViewPagerAdapter(childFragmentManager, lifecycle, fragmentList)
        viewPager.adapter = viewPagerAdapter

        //Заполняем список вкладок
        tabLayout.addTab(tabLayout.newTab().setText("Накладная"))
        tabLayout.addTab(tabLayout.newTab().setText("Счет фактура"))
        tabLayout.addTab(tabLayout.newTab().setText("Электронные чеки"))
        tabLayout.addTab(tabLayout.newTab().setText("Акт выполненных работ"))

        // Tab to page: tapping a tab moves the pager to that tab's index, and the safe calls skip
        // a null tab.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.position?.let {
                    viewPager.currentItem = it
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Page to tab: after a swipe the tab with the same index is selected; if that tab is
            // already selected, TabLayout reports a reselect, which is ignored, so the two
            // listeners do not keep triggering each other.
            override fun onPageSelected(position: Int) {
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        })

        // Opens the filter screen through this fragment's navigation action; the destination is
        // reached from here, not from the child pages.
        filterIv.setOnClickListener {
            findNavController().navigate(R.id.action_documentsFragment_to_documentsFilterFragment)
        }

        // Opens the navigation drawer through MainActivity without needing an instance of it.
        burgerBtn.setOnClickListener {
            MainActivity.openDrawer()
        }
        return view
    }
}
