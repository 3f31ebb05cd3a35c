/*
 * Builds a freelancer profile screen: a header with background and profile images, name, hourly
 * price and join date, above a two-page pager for profile and reviews. onCreateView inflates the
 * layout, stores the "freelancer_id" argument in the shared companion field, looks that id up in
 * VacanciesFragment.freelancers and fills the header from the match. The two buttons and the pager
 * are kept in step: a button click moves the pager, and a page change restyles both buttons. A
 * popup menu on the more-action icon leads to the report screen, and the back arrow pops the back
 * stack.
 */
package com.beldalin.business.fragments.vacancies_fragments.freelancer_profile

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
import com.beldalin.business.fragments.vacancies_fragments.VacanciesFragment
import com.beldalin.business.models.services_models.ServicesFreelancerModel
import com.squareup.picasso.Picasso

class VacanciesFreelancerProfileFragment : Fragment() {

    companion object{
        /**
         * Shared by every instance of this fragment and overwritten on each onCreateView, so it
         * holds the id of the profile opened most recently; it is nullable because the argument
         * read can yield null.
         */
        var freelancerId: Int? = 0
    }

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
     * Null when no freelancer in VacanciesFragment.freelancers has the requested id.
     */
    private var freelancer: ServicesFreelancerModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_services_freelancer_profile, container, false)

        backBtn  = view.findViewById(R.id.services_freelancer_profile_back_btn)
        moreActionIv  = view.findViewById(R.id.services_freelancer_profile_more_action_iv)
        backgroundImage  = view.findViewById(R.id.services_freelancer_profile_background_image)
        profileImage  = view.findViewById(R.id.services_freelancer_profile_image)
        nameTv  = view.findViewById(R.id.services_freelancer_profile_name_tv)
        priceTv  = view.findViewById(R.id.services_freelancer_profile_price_tv)
        joinedDateTv  = view.findViewById(R.id.services_freelancer_profile_joined_date_tv)
        profileBtn  = view.findViewById(R.id.services_freelancer_profile_profile_btn)
        reviewBtn  = view.findViewById(R.id.services_freelancer_profile_reviews_btn)
        viewPager2  = view.findViewById(R.id.services_freelancer_profile_view_pager)
        // Null only when the fragment has no arguments; if the bundle exists but lacks the key,
        // getInt gives 0.
        freelancerId = arguments?.getInt("freelancer_id")


        // find returns the first freelancer whose id equals freelancerId, or null when none
        // matches or the id is null.
        freelancer = VacanciesFragment.freelancers.find{
            it.id == freelancerId
        }
        Picasso.get().load(freelancer?.backgroundImageUrl).placeholder(R.color.place_holder_color).into(backgroundImage)
        Picasso.get().load(freelancer?.imageUrl).placeholder(R.color.place_holder_color).into(profileImage)
        // With no match, the name text is set to null, and the string templates below render the
        // missing values as the word null.
        nameTv.text = freelancer?.name
        // For example, an hourlyPrice of 25 is shown as "25$ per hour".
        priceTv.text = "${freelancer?.hourlyPrice}$ per hour"
        joinedDateTv.text = "Joined ${freelancer?.joinedDate}"
        // Page order matters: index 0 is the profile page and index 1 the reviews page, which the
        // position branches below and the button click handlers both assume.
        pagerAdapter = ViewPagerAdapter(
            childFragmentManager,
            lifecycle,
            listOf(
                VacanciesFreelancerProfileProfileFragment(),
                VacanciesFreelancerProfileReviewsFragment()
            )
        )
        viewPager2.adapter = pagerAdapter
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                // Positions other than 0 and 1 leave the buttons unchanged.
                when(position){
                    0->{

                        // The selected button is filled blue with white text, and the other
                        // becomes white with a blue 1-pixel outline and blue text.
                        profileBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.check_all_blue))
                        profileBtn.setTextColor(Color.WHITE)
                        reviewBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                        // The stroke is set only on the unselected button and never cleared, so a
                        // button keeps its outline after it becomes selected again.
                        reviewBtn.strokeWidth = 1
                        reviewBtn.strokeColor = ColorStateList.valueOf(resources.getColor(R.color.check_all_blue))
                        reviewBtn.setTextColor(resources.getColor(R.color.check_all_blue))
                    }
                    1->{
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


        //region Buttons onClick press
        profileBtn.setOnClickListener {
            // setCurrentItem scrolls smoothly to the profile page; the styling is repeated here
            // because the page callback runs only when the page actually changes.
            viewPager2.setCurrentItem(0, true)
            profileBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.check_all_blue))
            profileBtn.setTextColor(Color.WHITE)
            reviewBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            reviewBtn.strokeWidth = 1
            reviewBtn.strokeColor = ColorStateList.valueOf(resources.getColor(R.color.check_all_blue))
            reviewBtn.setTextColor(resources.getColor(R.color.check_all_blue))
        }
        reviewBtn.setOnClickListener {
            // Moves to the reviews page and applies the same styling as pager position 1.
            viewPager2.setCurrentItem(1, true)
            reviewBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.check_all_blue))
            reviewBtn.setTextColor(Color.WHITE)
            profileBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            profileBtn.strokeWidth = 1
            profileBtn.strokeColor = ColorStateList.valueOf(resources.getColor(R.color.check_all_blue))
            profileBtn.setTextColor(resources.getColor(R.color.check_all_blue))
        }
        //endregion
        moreActionIv.setOnClickListener {
            // A new popup anchored to the more-action icon is built on every click.
            val popup = PopupMenu(requireContext(), moreActionIv)
            popup.setOnMenuItemClickListener {
                // Returning true marks the report item as handled; any other item returns false.
                when(it.itemId == R.id.menu_item_services_freelancer_report){
                    true ->{
                        findNavController().navigate(R.id.action_servicesFreelancerProfileFragment_to_servicesReportFragment)
                        true
                    }
                    else-> false
                }
            }
            // The menu is inflated after the listener is attached; both steps finish before show
            // displays it.
            popup.inflate(R.menu.services_freelancer_menu)
            popup.show()
        }
        backBtn.setOnClickListener {
            // Returns to the previous destination on the navigation back stack.
            findNavController().popBackStack()
        }

        return view
    }

}
