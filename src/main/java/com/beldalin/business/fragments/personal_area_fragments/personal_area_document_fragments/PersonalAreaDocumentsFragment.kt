/*
 * Shows four document lists as swipeable pages under a matching row of tabs. onCreateView binds
 * the views, puts the child fragments into a ViewPagerAdapter, and then adds tabs whose order must
 * mirror the fragment list. Two listeners keep tab and page in step: choosing a tab moves the
 * pager, and swiping to a page selects the tab at the same index. The two top icons hand off to
 * the navigation controller, which either opens the filter screen or pops back.
 */
package com.beldalin.business.fragments.personal_area_fragments.personal_area_document_fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import androidx.viewpager2.widget.ViewPager2
import com.beldalin.business.R
import com.beldalin.business.adapters.ViewPagerAdapter

class PersonalAreaDocumentsFragment : Fragment() {
    /**
     * These lateinit views are assigned only in onCreateView, so reading them before the view is
     * created throws UninitializedPropertyAccessException.
     */
    private lateinit var backBtn: ImageView
    private lateinit var filterIv: ImageView
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var nestedScroll: NestedScrollView

    private lateinit var viewPagerAdapter: ViewPagerAdapter

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_personal_area_documents, container, false)
        backBtn = view.findViewById(R.id.personal_area_documents_back_btn)
        filterIv = view.findViewById(R.id.personal_area_documents_filter_iv)
        tabLayout = view.findViewById(R.id.personal_area_documents_tab_layout)
        viewPager = view.findViewById(R.id.personal_area_documents_view_pager)
        nestedScroll = view.findViewById(R.id.personal_area_documents_nested_scroll)

        // An entry's index in this list is its page position, and tab N below must describe
        // fragment N; reordering one list without the other mislabels the pages.
        val fragmentList: MutableList<Fragment> = ArrayList()
        fragmentList.add(PersonalAreaConsignmentFragment()) // Накладные
        fragmentList.add(PersonalAreaInvoiceFragment()) // Счет-фактура
        fragmentList.add(PersonalAreaElectronicFragment()) // Электронные чеки
        fragmentList.add(PersonalAreaCompletionFragment()) // Акт выполненных работ

        // The adapter receives this fragment's child fragment manager and lifecycle, not the
        // activity's.
        viewPagerAdapter = ViewPagerAdapter(
            childFragmentManager,
            this.lifecycle,
            fragmentList
        )
        viewPager.adapter = viewPagerAdapter

        // Labels follow fragmentList order, so "Накладная" is page 0 and "Акт выполненных работ"
        // is page 3. These tabs are added before any listener is attached.
        tabLayout.addTab(tabLayout.newTab().setText("Накладная"))
        tabLayout.addTab(tabLayout.newTab().setText("Счет фактура"))
        tabLayout.addTab(tabLayout.newTab().setText("Электронные чеки"))
        tabLayout.addTab(tabLayout.newTab().setText("Акт выполненных работ"))

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or position is ignored. Otherwise, tapping the third tab (position 2)
                // shows PersonalAreaElectronicFragment.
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
            override fun onPageSelected(position: Int) {
                // Swiping to page 3 selects tab 3. getTabAt looks up tabs by the same index, so
                // the page count and tab count are kept equal.
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        })


        filterIv.setOnClickListener {
            // Navigates to the filter screen by destination id rather than through an action.
            findNavController().navigate(R.id.personalAreaFilterFragment)
        }

        backBtn.setOnClickListener {
            // Returns to whatever screen lies below this one on the back stack.
            findNavController().popBackStack()
        }

        return view
    }
}
