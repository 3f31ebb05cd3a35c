/*
 * Builds the favorites screen: a toolbar that changes with scrolling, a four-page pager of
 * favorites lists with matching tabs, a filter button and a back button. Two listeners keep the
 * pager and the tab strip in step. One moves the pager when a tab is picked, and the other selects
 * the tab when a page is selected. This relies on the tabs being added in the same order as the
 * page list. Every view field is a lateinit set in onCreateView before any listener can use it.
 */
package com.beldalin.business.fragments.personal_area_fragments.personal_area_favorites_fragments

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

class PersonalAreaFavoritesFragment : Fragment() {


    private lateinit var backBtn: ImageView
    private lateinit var toolbarTitleTv: TextView
    private lateinit var toolbarSearchEt: EditText
    private lateinit var toolbarFilterIv: ImageView
    private lateinit var filterIv: ImageView
    private lateinit var nestedScroll: NestedScrollView
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var viewPagerAdapter: ViewPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_personal_area_favorites, container, false)

        backBtn = view.findViewById(R.id.personal_area_favorites_back_btn)
        toolbarTitleTv = view.findViewById(R.id.favorites_toolbar_title_tv)
        toolbarSearchEt = view.findViewById(R.id.favorites_secondary_search_et)
        toolbarFilterIv = view.findViewById(R.id.favorites_secondary_search_filter_iv)
        filterIv = view.findViewById(R.id.personal_area_favorites_filter_iv)
        nestedScroll = view.findViewById(R.id.personal_area_favorites_nested_scroll)
        tabLayout = view.findViewById(R.id.personal_area_favorites_tab_layout)
        viewPager = view.findViewById(R.id.personal_area_favorites_view_pager)

        //ViewPager2
        val fragmentList = listOf(PersonalAreaFavoritesGoodsFragment(), PersonalAreaFavoritesEducationFragment(), PersonalAreaFavoritesServicesFragment(), PersonalAreaFavoritesVacanciesFragment())
        // New page fragments are created on each onCreateView and handed to the adapter together
        // with the child fragment manager and this fragment's lifecycle. Indexes 0 to 3 are goods,
        // education, services and vacancies.
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, lifecycle, fragmentList)

        viewPager.adapter = viewPagerAdapter

        // Tabs must be added in the same order as fragmentList, because a tab's position is used
        // directly as the page index.
        tabLayout.addTab(tabLayout.newTab().setText("Goods"))
        tabLayout.addTab(tabLayout.newTab().setText("Education"))
        tabLayout.addTab(tabLayout.newTab().setText("Services"))
        tabLayout.addTab(tabLayout.newTab().setText("Vacancies"))

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position
                if (position != null) {
                    // Moving the pager fires onPageSelected, whose selectTab on the already
                    // selected tab only triggers onTabReselected, which does nothing. So the two
                    // listeners do not call each other in a loop.
                    viewPager.setCurrentItem(position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                //does nothing
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
               //does nothing
            }

        })

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                // A swipe lands here first; the selectTab call then runs onTabSelected, whose
                // setCurrentItem targets the page already shown.
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        })


        nestedScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY>150){
                toolbarTitleTv.visibility=View.GONE
                toolbarSearchEt.visibility=View.VISIBLE
                toolbarFilterIv.visibility=View.VISIBLE
            }
            else{
                toolbarTitleTv.visibility=View.VISIBLE
                toolbarSearchEt.visibility=View.GONE
                toolbarFilterIv.visibility=View.GONE
            }
        })



        filterIv.setOnClickListener {
            // Navigates by destination id rather than by an action from this screen.
            findNavController().navigate(R.id.personalAreaFilterFragment)
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

}
