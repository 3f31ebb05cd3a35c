/*
 * Shows one customer's profile header and a two-page pager with that customer's details and
 * reviews. The background image, avatar and name come from the shared VacanciesFragment.customer,
 * and both child pages read the same object, so it must be set before this view is created. Two
 * MaterialButtons act as tabs: tapping one moves the pager, and swiping fires a page-change
 * callback. Both paths apply the same styling, with the selected button filled blue with white
 * text and the other white with a blue outline and blue text.
 */
package com.beldalin.business.fragments.vacancies_fragments.customer_profile

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.ViewPagerAdapter
import com.beldalin.business.fragments.vacancies_fragments.VacanciesFragment
import com.squareup.picasso.Picasso

class VacanciesCustomerProfileFragment : Fragment() {
    private lateinit var backgroundImage: ImageView
    private lateinit var profileImage: ImageView
    private lateinit var nameTv: TextView
    private lateinit var profileBtn: MaterialButton
    private lateinit var reviewBtn: MaterialButton
    private lateinit var pagerAdapter: ViewPagerAdapter
    private lateinit var viewPager2: ViewPager2
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_services_customer_profile, container, false)
        backgroundImage = view.findViewById(R.id.services_customer_profile_background_image)
        profileImage = view.findViewById(R.id.services_customer_profile_image)
        nameTv = view.findViewById(R.id.services_customer_profile_name_tv)
        profileBtn = view.findViewById(R.id.services_customer_profile_profile_btn)
        reviewBtn = view.findViewById(R.id.services_customer_profile_reviews_btn)
        viewPager2 = view.findViewById(R.id.services_customer_profile_view_pager)

        // Picasso loads the images asynchronously and shows the placeholder colour until each
        // image arrives.
        Picasso.get().load(VacanciesFragment.customer.backgroundImageUrl)
            .placeholder(R.color.place_holder_color).into(backgroundImage)
        Picasso.get().load(VacanciesFragment.customer.imageUrl)
            .placeholder(R.color.place_holder_color).into(profileImage)
        nameTv.text = VacanciesFragment.customer.name

        // The list order fixes the page indices (0 is the profile page and 1 is the reviews page)
        // that the callback and both button listeners depend on.
        val fragments = listOf(
            VacanciesCustomerProfileProfileFragment(),
            VacanciesCustomerProfileReviewsFragment()
        )
        // childFragmentManager and this fragment's lifecycle nest the pages under this fragment,
        // so they are created and destroyed along with it.
        pagerAdapter = ViewPagerAdapter(childFragmentManager, lifecycle, fragments)
        viewPager2.adapter = pagerAdapter

        // Keep the tab buttons' highlight in sync when the pager is swiped
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    // On page 0 the profile button is filled and the reviews button is outlined.
                    0 -> {
                        profileBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.check_all_blue))
                        profileBtn.setTextColor(Color.WHITE)
                        reviewBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                        reviewBtn.strokeWidth = 1
                        reviewBtn.strokeColor = ColorStateList.valueOf(resources.getColor(R.color.check_all_blue))
                        reviewBtn.setTextColor(resources.getColor(R.color.check_all_blue))
                    }
                    // On page 1 the roles swap, so the reviews button is filled and the profile
                    // button is outlined.
                    1 -> {
                        reviewBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.check_all_blue))
                        reviewBtn.setTextColor(Color.WHITE)
                        profileBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                        profileBtn.strokeWidth = 1
                        profileBtn.strokeColor = ColorStateList.valueOf(resources.getColor(R.color.check_all_blue))
                        profileBtn.setTextColor(resources.getColor(R.color.check_all_blue))
                    }
                }
            }
        })

        // The listener styles the buttons directly, so the highlight is set even when the pager is
        // already on this page and no page change fires.
        profileBtn.setOnClickListener {
            viewPager2.setCurrentItem(0, true)
            profileBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.check_all_blue))
            profileBtn.setTextColor(Color.WHITE)
            reviewBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            reviewBtn.strokeWidth = 1
            reviewBtn.strokeColor = ColorStateList.valueOf(resources.getColor(R.color.check_all_blue))
            reviewBtn.setTextColor(resources.getColor(R.color.check_all_blue))
        }
        reviewBtn.setOnClickListener {
            viewPager2.setCurrentItem(1, true)
            reviewBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.check_all_blue))
            reviewBtn.setTextColor(Color.WHITE)
            profileBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            profileBtn.strokeWidth = 1
            profileBtn.strokeColor = ColorStateList.valueOf(resources.getColor(R.color.check_all_blue))
            profileBtn.setTextColor(resources.getColor(R.color.check_all_blue))
        }
        return view
    }
}
