/*
 * Shows the customer held in the static ServicesFragment.customer: it loads the background image,
 * profile image and name into the header, and a two-page ViewPager2 holds the profile page and the
 * reviews page. Two MaterialButtons work as tabs. A click moves the pager and restyles both
 * buttons. A swipe reaches the same styling through onPageSelected, so the buttons match the page
 * whichever way it changes. ServicesFragment.customer must be set before this fragment inflates
 * its view, because every field is read once, here.
 */
package com.beldalin.business.fragments.services_fragments.customer_profile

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
import com.beldalin.business.fragments.services_fragments.ServicesFragment
import com.squareup.picasso.Picasso

class ServicesCustomerProfileFragment(): Fragment() {

    private lateinit var backgroundImage: ImageView
    private lateinit var profileImage: ImageView
    private lateinit var nameTv: TextView
    private lateinit var profileBtn: MaterialButton
    private lateinit var reviewBtn: MaterialButton

    private lateinit var viewPager2: ViewPager2
    /**
     * The pages sit in a fixed order, profile at index 0 and reviews at index 1, and the `when`
     * branches and setCurrentItem calls below depend on that order.
     */
    private lateinit var pagerAdapter: ViewPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_services_customer_profile,container,false)

        backgroundImage = view.findViewById(R.id.services_customer_profile_background_image)
        profileImage = view.findViewById(R.id.services_customer_profile_image)
        nameTv = view.findViewById(R.id.services_customer_profile_name_tv)
        profileBtn = view.findViewById(R.id.services_customer_profile_profile_btn)
        reviewBtn = view.findViewById(R.id.services_customer_profile_reviews_btn)
        viewPager2= view.findViewById(R.id.services_customer_profile_view_pager)

        // Picasso loads both images off the main thread and shows the placeholder colour until
        // each image arrives.
        Picasso.get().load(ServicesFragment.customer.backgroundImageUrl).placeholder(R.color.place_holder_color).into(backgroundImage)
        Picasso.get().load(ServicesFragment.customer.imageUrl).placeholder(R.color.place_holder_color).into(profileImage)
        nameTv.text = ServicesFragment.customer.name

        // Passing childFragmentManager and this fragment's lifecycle ties the page fragments to
        // this fragment, so they are created and destroyed with it rather than with the activity.
        pagerAdapter = ViewPagerAdapter(childFragmentManager,lifecycle,
            listOf(
                ServicesCustomerProfileProfileFragment(),
                ServicesCustomerProfileReviewsFragment()
            )
        )
        viewPager2.adapter = pagerAdapter

        // ViewPager2 calls onPageSelected both for swipes and for setCurrentItem, so this callback
        // is what keeps the button styling right after a swipe.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                // Only 0 and 1 are handled, which matches the two pages the adapter holds.
                when(position) {
                    0 -> {
                        // The selected button gets the blue fill with white text. The other button
                        // gets a white fill with a 1-pixel blue stroke and blue text, so it reads
                        // as an outlined tab.
                        profileBtn.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.check_all_blue)))
                        profileBtn.setTextColor(Color.WHITE)
                        reviewBtn.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE))
                        reviewBtn.setStrokeWidth(1)
                        reviewBtn.setStrokeColor(ColorStateList.valueOf(resources.getColor(R.color.check_all_blue)))
                        reviewBtn.setTextColor(resources.getColor(R.color.check_all_blue))
                    }
                    // This mirrors branch 0 with the two buttons swapped.
                    1 -> {
                        reviewBtn.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.check_all_blue)))
                        reviewBtn.setTextColor(Color.WHITE)
                        profileBtn.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE))
                        profileBtn.setStrokeWidth(1)
                        profileBtn.setStrokeColor(ColorStateList.valueOf(resources.getColor(R.color.check_all_blue)))
                        profileBtn.setTextColor(resources.getColor(R.color.check_all_blue))
                    }
                }
            }
        })

        // The click restyles the buttons at once, while the smooth scroll is still running.
        // onPageSelected then applies the same values again when the page changes.
        profileBtn.setOnClickListener {
            viewPager2.setCurrentItem(0,true)
            profileBtn.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.check_all_blue)))
            profileBtn.setTextColor(Color.WHITE)
            reviewBtn.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE))
            reviewBtn.setStrokeWidth(1)
            reviewBtn.setStrokeColor(ColorStateList.valueOf(resources.getColor(R.color.check_all_blue)))
            reviewBtn.setTextColor(resources.getColor(R.color.check_all_blue))
        }
        // This mirrors the profile button's listener for page 1.
        reviewBtn.setOnClickListener {
            viewPager2.setCurrentItem(1,true)
            reviewBtn.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.check_all_blue)))
            reviewBtn.setTextColor(Color.WHITE)
            profileBtn.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE))
            profileBtn.setStrokeWidth(1)
            profileBtn.setStrokeColor(ColorStateList.valueOf(resources.getColor(R.color.check_all_blue)))
            profileBtn.setTextColor(resources.getColor(R.color.check_all_blue))
        }

        return view
    }

}
