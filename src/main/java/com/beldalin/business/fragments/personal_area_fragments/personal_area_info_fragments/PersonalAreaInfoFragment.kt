/*
 * Builds a tabbed profile screen whose pages depend on the current user's type, then keeps the tab
 * strip and the swipeable pager in step. A "natural" user gets three pages. Any other type, and
 * also no current user, gets four pages with a company page second. Selecting a tab moves the
 * pager, swiping to a page selects the matching tab, and the back button pops the navigation
 * stack.
 */
package com.beldalin.business.fragments.personal_area_fragments.personal_area_info_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.beldalin.business.MainActivity
import com.beldalin.business.R
import com.beldalin.business.adapters.ViewPagerAdapter

class PersonalAreaInfoFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var viewPagerAdapter: ViewPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The view is inflated with attachToRoot false because the fragment manager attaches the
        // returned view to the container itself.
        val view = inflater.inflate(R.layout.fragment_personal_area_info, container, false)

        backBtn = view.findViewById(R.id.personal_area_info_back_btn)
        tabLayout = view.findViewById(R.id.personal_area_info_tab_layout)
        viewPager = view.findViewById(R.id.personal_area_info_view_pager)

        // When currentUser is null, this comparison is false, so the four-page branch runs.
        if( MainActivity.currentUser?.userType == "natural"){

            viewPagerAdapter = ViewPagerAdapter(
                childFragmentManager,
                lifecycle,
                listOf(
                    PersonalAreaPersonalInfoFragment(),
                    PersonalAreaCompanyAddressFragment(),
                    PersonalAreaBankFragment()
                )
            )
            // Tabs are added in the same order as the page list, so tab index i and page index i
            // are the same screen. Reordering only one of the two lists, or adding a page without
            // a tab, breaks that mapping.
            tabLayout.addTab(tabLayout.newTab().setText("Личные"))
            tabLayout.addTab(tabLayout.newTab().setText("Адрес"))
            tabLayout.addTab(tabLayout.newTab().setText("Банк"))
        }else{

            viewPagerAdapter = ViewPagerAdapter(
                childFragmentManager,
                lifecycle,
                listOf(
                    PersonalAreaPersonalInfoFragment(),
                    PersonalAreaCompanyFragment(),
                    PersonalAreaCompanyAddressFragment(),
                    PersonalAreaBankFragment()
                )
            )
            tabLayout.addTab(tabLayout.newTab().setText("Личные"))
            tabLayout.addTab(tabLayout.newTab().setText("Компания"))
            tabLayout.addTab(tabLayout.newTab().setText("Адрес"))
            tabLayout.addTab(tabLayout.newTab().setText("Банк"))
        }

        // The adapter is attached only after one of the two branches has built it, so the lateinit
        // field is always set here.
        viewPager.adapter = viewPagerAdapter

        tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // position is null only when the listener gets a null tab, and in that case the
                // let block skips the page change.
                val position = tab?.position
                position?.let {
                    viewPager.setCurrentItem(position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                // getTabAt returns null for an index past the last tab. That cannot happen while
                // pages and tabs are added in equal numbers.
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        })

        backBtn.setOnClickListener{
            findNavController().popBackStack()
        }

        return view
    }
}
