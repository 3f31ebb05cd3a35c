/*
 * Hosts the four purchase categories in a ViewPager2 with a matching TabLayout, and swaps the
 * toolbar between a title and a search bar as the content scrolls. onCreateView looks up the
 * views, creates the page fragments, attaches the adapter, adds the tabs in the same order as the
 * pages, then links tabs and pager in both directions with two listeners. The filter and back
 * buttons act through the nav controller.
 */
package com.beldalin.business.fragments.personal_area_fragments.personal_area_purchases_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.beldalin.business.R
import com.beldalin.business.adapters.ViewPagerAdapter

class PersonalAreaPurchasesFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var toolbarTitleTv: TextView
    private lateinit var toolbarSearchEt: EditText
    private lateinit var toolbarFilterIv: ImageView
    private lateinit var filterIv: ImageView
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    private lateinit var nestedScroll: NestedScrollView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_personal_area_purchases,
            container,
            false
        )

        backBtn = view.findViewById(R.id.personal_area_purchases_back_btn)
        toolbarTitleTv = view.findViewById(R.id.purchases_toolbar_title_tv)
        toolbarSearchEt = view.findViewById(R.id.purchases_secondary_search_et)
        toolbarFilterIv = view.findViewById(R.id.purchases_secondary_search_filter_iv)
        filterIv = view.findViewById(R.id.personal_area_purchases_filter_iv)
        tabLayout = view.findViewById(R.id.personal_area_purchases_tab_layout)
        viewPager = view.findViewById(R.id.personal_area_purchases_view_pager)
        nestedScroll = view.findViewById(R.id.personal_area_purchases_nested_scroll)


        // The order of this list fixes which page each tab index opens; for example, tab index 1,
        // "Education", shows PersonalAreaPurchasesEducationFragment.
        val purchaseFragments: List<Fragment> = listOf(
            PersonalAreaPurchasesGoodsFragment(),
            PersonalAreaPurchasesEducationFragment(),
            PersonalAreaPurchasesServicesFragment(),
            PersonalAreaPurchasesVacanciesFragment()
        )

        // The pages are given childFragmentManager, so they become children of this fragment and
        // can reach its nav controller through parentFragment.
        viewPagerAdapter = ViewPagerAdapter(
            childFragmentManager,
            lifecycle,
            purchaseFragments
        )

        viewPager.adapter = viewPagerAdapter

        // Tabs are added by hand, so their count and order must be kept in step with
        // purchaseFragments above.
        tabLayout.addTab(tabLayout.newTab().setText("Goods"))
        tabLayout.addTab(tabLayout.newTab().setText("Education"))
        tabLayout.addTab(tabLayout.newTab().setText("Services"))
        tabLayout.addTab(tabLayout.newTab().setText("Vacancies"))

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tapping tab 2 moves the pager to page 2; onPageSelected then selects tab 2
                // again, which only fires the empty onTabReselected, so the two listeners do not
                // loop.
                tab?.position?.let {
                    viewPager.setCurrentItem(it)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Swiping to page 3 selects tab 3; onTabSelected then asks for page 3, the page
                // already shown, so no new page change follows.
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        })

        // Past 150px of scroll the title gives way to the compact search bar and filter
        nestedScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 150) {
                // At scrollY 200 this branch hides the title and shows the search field and filter
                // icon; at exactly 150 the else branch keeps the title.
                toolbarTitleTv.visibility = View.GONE
                toolbarSearchEt.visibility = View.VISIBLE
                toolbarFilterIv.visibility = View.VISIBLE
            } else {
                toolbarTitleTv.visibility = View.VISIBLE
                toolbarSearchEt.visibility = View.GONE
                toolbarFilterIv.visibility = View.GONE
            }
        })

        filterIv.setOnClickListener {
            // Navigates straight to the filter destination by its id rather than through an
            // action.
            findNavController().navigate(R.id.personalAreaPurchasesFilterFragment)
        }

        backBtn.setOnClickListener {
            // Returns to the screen that opened the purchases pager.
            findNavController().popBackStack()
        }
        return view
    }
}
