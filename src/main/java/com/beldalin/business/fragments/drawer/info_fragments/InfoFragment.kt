/*
 * Shows a screen with a back button, a tab strip and a swipeable pager holding four child pages.
 * onCreateView builds it all in one pass: it inflates the layout, hands the page list to
 * ViewPagerAdapter, adds four tabs in the same order, and wires two listeners so a tab tap moves
 * the pager and a swipe selects the matching tab. The back button leaves the screen through the
 * navigation controller.
 */
package com.beldalin.business.fragments.drawer.info_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.beldalin.business.R
import com.beldalin.business.adapters.ViewPagerAdapter

class InfoFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var viewPagerAdapter: ViewPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_personal_area_info, container, false)

        backBtn = view.findViewById(R.id.personal_area_info_back_btn)
        tabLayout = view.findViewById(R.id.personal_area_info_tab_layout)
        viewPager = view.findViewById(R.id.personal_area_info_view_pager)

        // A page's position in this list is its pager index, so the list must keep the same order
        // as the tabs added below; index 2, for example, is CompanyAddressFragment under the third
        // tab.
        val fragmentList = listOf(
            PersonalInfoFragment(),
            CompanyFragment(),
            CompanyAddressFragment(),
            BankFragment()
        )

        // The adapter gets the child fragment manager and this fragment's lifecycle, so the pages
        // are kept by this fragment rather than by the activity.
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, lifecycle, fragmentList)

        viewPager.adapter = viewPagerAdapter

        tabLayout.addTab(tabLayout.newTab().setText("Личные"))
        tabLayout.addTab(tabLayout.newTab().setText("Компания"))
        tabLayout.addTab(tabLayout.newTab().setText("Адрес"))
        tabLayout.addTab(tabLayout.newTab().setText("Банк"))

        // A tapped tab's position is used directly as the page index; a null tab is ignored.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.position?.let {
                    viewPager.currentItem = it
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })

        // Mirrors swipes back to the tab strip. When the page change came from a tab tap, that tab
        // is already selected, so selectTab only reaches the empty onTabReselected and the two
        // listeners do not keep calling each other.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        })

        backBtn.setOnClickListener {
            // Pops this screen off the navigation back stack, returning to the previous
            // destination.
            findNavController().popBackStack()
        }

        return view
    }

}
