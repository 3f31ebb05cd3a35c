package com.beldalin.business.fragments.services_fragments.respond_fragments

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
import com.beldalin.business.fragments.services_fragments.ServicesFragment

/**
 * Shows two tabbed pages in a ViewPager2 and uses a pair of buttons as the tab selector, keeping
 * their colours in step with the visible page.
 */
class ServicesRespondFragment : Fragment() {

    /**
     * These views are bound in onCreateView, and reading any of them before that runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbarTitleTv: TextView
    private lateinit var respondsBtn: MaterialButton
    private lateinit var othersBtn: MaterialButton
    private lateinit var viewPager: ViewPager2
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    private lateinit var nestedScroll: NestedScrollView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_services_respond, container, false)
        toolbarTitleTv = view.findViewById(R.id.services_respond_toolbar_title_tv)
        respondsBtn = view.findViewById(R.id.services_respond_responds_btn)
        othersBtn = view.findViewById(R.id.services_respond_others_btn)
        viewPager = view.findViewById(R.id.services_respond_view_pager)
        nestedScroll = view.findViewById(R.id.services_respond_nested_scroll)

        // If arguments is null, orderId is null. If the bundle has no "order_id" key, getInt
        // returns 0, so the child page and the title lookup receive 0.
        val orderId = arguments?.getInt("order_id")
        // The order of this list fixes the page positions: 0 is the responds page and 1 is the
        // others page, which the callback and both buttons depend on.
        val list = listOf(
            ServicesRespondRespondsFragment(orderId),
            ServicesRespondOthersFragment()
        )

        // Passing childFragmentManager and this fragment's lifecycle scopes the page fragments to
        // this fragment rather than to the activity.
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, lifecycle, list)
        viewPager.adapter = viewPagerAdapter

        // Searches the shared ServicesFragment.orders list. When no order has a matching id, title
        // is null and the toolbar text is left empty.
        val title = ServicesFragment.orders.find { order -> order.id == orderId }?.title
        toolbarTitleTv.text = title

        // Fires on every page change, including swipes that never touch a button, so the
        // highlighted button follows the page.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when(position) {
                    0 -> {
                        // The selected button gets a blue fill and white text.
                        respondsBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.check_all_blue))
                        respondsBtn.setTextColor(Color.WHITE)

                        // The unselected button gets a white fill, a 1 px blue outline and blue
                        // text.
                        othersBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                        othersBtn.strokeWidth = 1
                        othersBtn.strokeColor = ColorStateList.valueOf(resources.getColor(R.color.check_all_blue))
                        othersBtn.setTextColor(resources.getColor(R.color.check_all_blue))
                    }
                    1 -> {
                        othersBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.check_all_blue))
                        othersBtn.setTextColor(Color.WHITE)

                        respondsBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                        respondsBtn.strokeWidth = 1
                        respondsBtn.strokeColor = ColorStateList.valueOf(resources.getColor(R.color.check_all_blue))
                        respondsBtn.setTextColor(resources.getColor(R.color.check_all_blue))


                    }
                }
            }
        })

        respondsBtn.setOnClickListener {
            // Changing the page also calls onPageSelected, which sets the same colours again, so
            // the result is the same whichever runs last.
            viewPager.setCurrentItem(0, true)
            respondsBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.check_all_blue))
            respondsBtn.setTextColor(Color.WHITE)

            othersBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            othersBtn.strokeWidth = 1
            othersBtn.strokeColor = ColorStateList.valueOf(resources.getColor(R.color.check_all_blue))
            othersBtn.setTextColor(resources.getColor(R.color.check_all_blue))
        }

        othersBtn.setOnClickListener {
            // Mirrors the responds handler for page position 1.
            viewPager.setCurrentItem(1, true)
            othersBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.check_all_blue))
            othersBtn.setTextColor(Color.WHITE)

            respondsBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            respondsBtn.strokeWidth = 1
            respondsBtn.strokeColor = ColorStateList.valueOf(resources.getColor(R.color.check_all_blue))
            respondsBtn.setTextColor(resources.getColor(R.color.check_all_blue))
        }

        return view
    }


}
