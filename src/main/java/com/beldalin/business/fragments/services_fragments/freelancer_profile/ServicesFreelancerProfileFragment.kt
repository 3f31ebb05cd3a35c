/*
 * Shows one freelancer's profile. onCreateView reads the "freelancer_id" argument into the
 * companion freelancerId and looks up the matching entry in ServicesFragment.freelancers, so that
 * list must already be filled. The found model fills the header images and texts. A ViewPager2
 * holds two child pages, and two buttons act as tabs over it; tab styling is applied both from the
 * page-change callback and from each button's click, so swiping and tapping give the same look. A
 * popup menu leads to the report screen and the back arrow pops the back stack.
 */
package com.beldalin.business.fragments.services_fragments.freelancer_profile

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.ViewPagerAdapter
import com.beldalin.business.fragments.services_fragments.ServicesFragment
import com.beldalin.business.models.services_models.ServicesFreelancerModel
import com.squareup.picasso.Picasso

class ServicesFreelancerProfileFragment : Fragment() {
    private lateinit var backBtn: ImageView
    private lateinit var moreActionIv: ImageView
    private lateinit var backgroundImage: ImageView
    private lateinit var profileImage: ImageView
    private lateinit var nameTv: TextView
    private lateinit var priceTv: TextView
    private lateinit var joinedDateTv: TextView
    private lateinit var profileBtn: MaterialButton
    private lateinit var reviewBtn: MaterialButton
    private lateinit var viewPager2: ViewPager2
    private lateinit var pagerAdapter: ViewPagerAdapter
    /**
     * Stays null when no loaded freelancer has the requested id; the header texts are then built
     * from null values.
     */
    private var freelancer: ServicesFreelancerModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_services_freelancer_profile, container, false)

        backBtn = view.findViewById(R.id.services_freelancer_profile_back_btn)
        moreActionIv = view.findViewById(R.id.services_freelancer_profile_more_action_iv)
        backgroundImage = view.findViewById(R.id.services_freelancer_profile_background_image)
        profileImage = view.findViewById(R.id.services_freelancer_profile_image)
        nameTv = view.findViewById(R.id.services_freelancer_profile_name_tv)
        priceTv = view.findViewById(R.id.services_freelancer_profile_price_tv)
        joinedDateTv = view.findViewById(R.id.services_freelancer_profile_joined_date_tv)

        profileBtn = view.findViewById(R.id.services_freelancer_profile_profile_btn)
        reviewBtn = view.findViewById(R.id.services_freelancer_profile_reviews_btn)
        viewPager2 = view.findViewById(R.id.services_freelancer_profile_view_pager)


        // Bundle.getInt gives 0 when the key is absent, while a missing arguments bundle gives
        // null. The companion value is overwritten on every view creation, so it holds the id of
        // the most recently created profile.
        freelancerId = arguments?.getInt("freelancer_id")

        // Look up the selected freelancer among those loaded by the services list
        freelancer = ServicesFragment.freelancers.find {
            // find returns the first match, so with duplicate ids the earlier entry in the list
            // wins.
            it.id == freelancerId
        }

        Picasso.get().load(freelancer?.backgroundImageUrl).placeholder(R.color.place_holder_color)
            .into(backgroundImage)
        Picasso.get().load(freelancer?.imageUrl).placeholder(R.color.place_holder_color)
            .into(profileImage)
        nameTv.text = freelancer?.name
        // A Kotlin string template prints null as "null", so an hourlyPrice of 25 shows "25$ per
        // hour" and a missing freelancer shows "null$ per hour".
        priceTv.text = "${freelancer?.hourlyPrice}$ per hour"
        joinedDateTv.text = "Joined ${freelancer?.joinedDate}"

        // Page order fixes the indices used below: 0 is the profile page and 1 is the reviews
        // page. The child fragment manager keeps both pages nested in this fragment.
        pagerAdapter = ViewPagerAdapter(
            childFragmentManager, lifecycle, listOf(
                ServicesFreelancerProfileProfileFragment(),
                ServicesFreelancerProfileReviewsFragment()
            )
        )

        viewPager2.adapter = pagerAdapter

        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The selected tab gets a check_all_blue fill and white text, while the other gets
                // a white fill, a 1-pixel blue outline and blue text. Positions other than 0 and 1
                // change nothing.
                when (position) {
                    0 -> {
                        profileBtn.backgroundTintList = ColorStateList.valueOf(
                            (resources.getColor(R.color.check_all_blue))
                        )
                        profileBtn.setTextColor(Color.WHITE)
                        reviewBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                        reviewBtn.strokeWidth = 1
                        reviewBtn.strokeColor =
                            ColorStateList.valueOf(resources.getColor(R.color.check_all_blue))
                        reviewBtn.setTextColor(resources.getColor(R.color.check_all_blue))
                    }

                    1 -> {
                        reviewBtn.backgroundTintList = ColorStateList.valueOf(
                            (resources.getColor(R.color.check_all_blue))
                        )
                        reviewBtn.setTextColor(Color.WHITE)
                        profileBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                        profileBtn.strokeWidth = 1
                        profileBtn.strokeColor =
                            ColorStateList.valueOf(resources.getColor(R.color.check_all_blue))
                        profileBtn.setTextColor(resources.getColor(R.color.check_all_blue))
                    }
                }
            }
        })

        profileBtn.setOnClickListener {
            // setCurrentItem also fires onPageSelected, and the styling below matches branch 0
            // there, so both paths leave the buttons the same.
            viewPager2.setCurrentItem(0, true)
            profileBtn.backgroundTintList = ColorStateList.valueOf(
                (resources.getColor(R.color.check_all_blue))
            )
            profileBtn.setTextColor(Color.WHITE)
            reviewBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            reviewBtn.strokeWidth = 1

            reviewBtn.strokeColor = ColorStateList.valueOf(resources.getColor(R.color.check_all_blue))
            reviewBtn.setTextColor(resources.getColor(R.color.check_all_blue))
        }


        reviewBtn.setOnClickListener {
            // Mirrors the profile button with the roles swapped, matching branch 1 of the page
            // callback.
            viewPager2.setCurrentItem(1, true)
            reviewBtn.backgroundTintList = ColorStateList.valueOf(
                (resources.getColor(R.color.check_all_blue))
            )
            reviewBtn.setTextColor(Color.WHITE)
            profileBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            profileBtn.strokeWidth = 1
            profileBtn.strokeColor = ColorStateList.valueOf(resources.getColor(R.color.check_all_blue))
            profileBtn.setTextColor(resources.getColor(R.color.check_all_blue))
        }

        moreActionIv.setOnClickListener {
            val menu = PopupMenu(requireContext(), moreActionIv)
            // Returns true only for the report item, which marks it handled. Any other item falls
            // through to false.
            menu.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.menu_item_services_freelancer_report -> {
                        findNavController().navigate(R.id.action_servicesFreelancerProfileFragment_to_servicesReportFragment)
                        return@setOnMenuItemClickListener true
                    }
                }
                false
            }
            // A new PopupMenu is built and inflated on every tap of the icon.
            menu.inflate(R.menu.services_freelancer_menu)
            menu.show()
        }
        backBtn.setOnClickListener {
            // Returns to whichever destination opened this profile.
            findNavController().popBackStack()
        }

        return view
    }

    companion object {
        /**
         * A single value shared by every instance of this fragment; it holds 0 until a profile
         * view is first created.
         */
        var freelancerId: Int? = 0
    }
}
