/*
 * Builds a screen with two swipeable pages for one order: its responds and an "others" page. The
 * user switches pages by swiping or with two toggle buttons above the pager. The order id comes
 * from the fragment arguments. It is passed to the first page's constructor and used to look up
 * the order's title in the order list held by VacanciesFragment, so that list must already hold
 * the order when the view is created. The page-change callback and both click listeners style the
 * buttons the same way: the current page's button is filled with check_all_blue and has white
 * text, and the other is white with a one-pixel blue stroke and blue text.
 */
package com.beldalin.business.fragments.vacancies_fragments.respond_fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.ViewPagerAdapter
import com.beldalin.business.fragments.vacancies_fragments.VacanciesFragment

class VacanciesRespondFragment : Fragment(){

    private lateinit var toolbarTitleTv: TextView
    private lateinit var respondsBtn: MaterialButton
    private lateinit var othersBtn: MaterialButton
    private lateinit var viewPagerAdapter: ViewPagerAdapter

    private lateinit var viewPager: ViewPager2

    private lateinit var nestedScroll: NestedScrollView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val v = inflater.inflate(R.layout.fragment_services_respond, container, false)

        toolbarTitleTv = v.findViewById(R.id.services_respond_toolbar_title_tv)
        respondsBtn = v.findViewById(R.id.services_respond_responds_btn)
        othersBtn = v.findViewById(R.id.services_respond_others_btn)
        viewPager = v.findViewById(R.id.services_respond_view_pager)
        nestedScroll = v.findViewById(R.id.services_respond_nested_scroll)

        // List order fixes the positions used below: index 0 is the responds page and index 1 the
        // others page, so reordering this list means swapping the indices in the callback and both
        // listeners. With no arguments the responds page gets null; with arguments but no key,
        // Bundle.getInt yields 0.
        val fragmentsList = listOf<Fragment>(
            VacanciesRespondRespondsFragment(arguments?.getInt("order_id")),
            VacanciesRespondOthersFragment()
        )

        // The adapter receives this fragment's child fragment manager and lifecycle.
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, lifecycle, fragmentsList)

        viewPager.adapter = viewPagerAdapter

        // Toolbar shows the title of the order whose responds are listed
        val order = VacanciesFragment.orders.find { it.id == arguments?.getInt("order_id") }

        // When no order matches, order is null and the title text is set to null.
        toolbarTitleTv.text = order?.title

        // Only positions 0 and 1 are handled, which matches the two pages in the list.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    respondsBtn.backgroundTintList = ColorStateList.valueOf(
                        resources.getColor(
                            R.color.check_all_blue))
                    respondsBtn.setTextColor(Color.WHITE)

                    othersBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                    // strokeWidth is in pixels, so the outline is one pixel wide on any screen
                    // density.
                    othersBtn.strokeWidth = 1
                    othersBtn.strokeColor = ColorStateList.valueOf(
                        resources.getColor(
                            R.color.check_all_blue))

                    othersBtn.setTextColor(resources.getColor(R.color.check_all_blue))
                } else if (position == 1) {
                    othersBtn.backgroundTintList = ColorStateList.valueOf(
                        resources.getColor(
                            R.color.check_all_blue))
                    othersBtn.setTextColor(Color.WHITE)

                    respondsBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                    respondsBtn.strokeWidth = 1
                    respondsBtn.strokeColor = ColorStateList.valueOf(resources.getColor(
                        R.color.check_all_blue))

                    respondsBtn.setTextColor(resources.getColor(R.color.check_all_blue))
                }
            }
        })

        respondsBtn.setOnClickListener {
            // The styling below is the same as what onPageSelected sets for position 0, so
            // clicking and swiping leave the buttons in the same state.
            viewPager.setCurrentItem(0, true)
            respondsBtn.backgroundTintList = ColorStateList.valueOf(
                resources.getColor(
                    R.color.check_all_blue))
            respondsBtn.setTextColor(Color.WHITE)

            othersBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            othersBtn.strokeWidth = 1
            othersBtn.strokeColor = ColorStateList.valueOf(
                resources.getColor(
                    R.color.check_all_blue))

            othersBtn.setTextColor(resources.getColor(R.color.check_all_blue))

        }
        othersBtn.setOnClickListener {
            // Mirror of the responds listener for position 1: this button is filled and the
            // responds button is outlined.
            viewPager.setCurrentItem(1, true)
            othersBtn.backgroundTintList = ColorStateList.valueOf(
                resources.getColor(
                    R.color.check_all_blue))
            othersBtn.setTextColor(Color.WHITE)

            respondsBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            respondsBtn.strokeWidth = 1
            respondsBtn.strokeColor = ColorStateList.valueOf(
                resources.getColor(
                    R.color.check_all_blue))
            respondsBtn.setTextColor(resources.getColor(R.color.check_all_blue))

        }

        // The fields above keep references to children of this returned root, and the listeners
        // use them.
        return v
    }

}
