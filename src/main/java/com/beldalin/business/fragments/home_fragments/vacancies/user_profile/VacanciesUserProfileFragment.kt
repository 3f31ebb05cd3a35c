/*
 * Shows one applicant's profile screen for a vacancy. It binds the layout's views, sets up a
 * two-page pager of profile and portfolio child fragments, and asks a presenter to load the
 * profile for the user id passed in the arguments. The presenter is given this fragment as its
 * view, and showProfile and showError render what it produces. The tab buttons and the pager stay
 * in sync both ways: a button click changes the page, and any page change restyles the buttons.
 * The presenter is created in onCreateView and disposed in onDestroyView, so it lives exactly as
 * long as the view.
 */
package com.beldalin.business.fragments.home_fragments.vacancies.user_profile

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.adapters.ViewPagerAdapter
import com.beldalin.business.helpers.CurrencyHelper
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.models.vacancies_models.VacanciesProfileModel
import com.beldalin.business.presenters.vacancies.VacanciesUserProfilePresenter
import com.beldalin.business.views.vacancies.VacanciesUserProfileView

import de.hdodenhof.circleimageview.CircleImageView
import com.beldalin.business.helpers.Constants

class VacanciesUserProfileFragment: Fragment(), VacanciesUserProfileView {
    private lateinit var profileNameTv: TextView
    private lateinit var uiNestedScroll: NestedScrollView
    private lateinit var loadingBar: ProgressBar
    private lateinit var backBtn: ImageView
    private lateinit var moreActionIv: ImageView
    private lateinit var backgroundImage: ImageView
    private lateinit var profileImage: CircleImageView
    private lateinit var nameTv: TextView
    private lateinit var birthdayTv: TextView
    private lateinit var locationTv: TextView
    private lateinit var titleTv: TextView
    private lateinit var salaryTv: TextView
    private lateinit var profileBtn: MaterialButton
    private lateinit var acceptBtn: MaterialButton
    private lateinit var denyBtn: MaterialButton
    private lateinit var reviewBtn: MaterialButton
    private lateinit var viewPager2: ViewPager2
    private lateinit var pagerAdapter: ViewPagerAdapter
    private lateinit var presenter: VacanciesUserProfilePresenter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_vacancies_user_profile, container, false)

        // The presenter must exist before loadProfile is called below; it receives this fragment
        // so it can report back through the view interface.
        presenter = VacanciesUserProfilePresenter(this)

        profileNameTv = view.findViewById(R.id.teacher_products_profile_name_tv)
        uiNestedScroll = view.findViewById(R.id.ui_nested_scroll)
        loadingBar = view.findViewById(R.id.loading_bar)
        backBtn = view.findViewById(R.id.services_freelancer_profile_back_btn)
        moreActionIv = view.findViewById(R.id.services_freelancer_profile_more_action_iv)
        backgroundImage = view.findViewById(R.id.services_freelancer_profile_background_image)
        profileImage = view.findViewById(R.id.services_freelancer_profile_image)
        nameTv = view.findViewById(R.id.services_freelancer_profile_name_tv)
        birthdayTv = view.findViewById(R.id.vacancies_user_profile_birthday_tv)
        locationTv = view.findViewById(R.id.vacancies_user_profile_location_tv)
        titleTv = view.findViewById(R.id.vacancies_user_profile_title_tv)
        salaryTv = view.findViewById(R.id.vacancies_user_profile_salary_tv)
        profileBtn = view.findViewById(R.id.services_freelancer_profile_profile_btn)
        acceptBtn = view.findViewById(R.id.vacancies_user_profile_accept_btn)
        denyBtn = view.findViewById(R.id.vacancies_user_profile_deny_btn)
        reviewBtn = view.findViewById(R.id.services_freelancer_profile_reviews_btn)
        viewPager2 = view.findViewById(R.id.services_freelancer_profile_view_pager)

        // The value is null only when no arguments bundle was supplied; if a bundle exists but has
        // no "user_id" key, getLong returns 0L, so the presenter and both child fragments would
        // get 0 rather than null.
        val arg: Long? = arguments?.getLong("user_id")

        // Both child fragments get the same id, and their list order fixes the page positions:
        // index 0 is the profile page and index 1 is the portfolio page, which the callback and
        // button handlers below rely on.
        pagerAdapter = ViewPagerAdapter(
            childFragmentManager,
            lifecycle,
            listOf(
                VacanciesUserProfileProfileFragment(arg),
                VacanciesUserProfilePortfolioFragment(arg)
            )
        )
        viewPager2.adapter = pagerAdapter

        // Highlights the tab button that matches the selected page
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // This runs for swipes and for setCurrentItem calls alike. The selected page's button
            // gets a main_blue fill with white text, and the other gets a white fill, a 1px blue
            // stroke and blue text; any position other than 0 or 1 changes nothing.
            override fun onPageSelected(position: Int) {
                when(position){
                    0 -> {
                        profileBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(
                            R
                                .color.main_blue_color))
                        profileBtn.setTextColor(Color.WHITE)
                        reviewBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                        reviewBtn.strokeWidth = 1
                        reviewBtn.strokeColor = ColorStateList.valueOf(resources.getColor(R
                            .color
                            .main_blue_color))
                        reviewBtn.setTextColor(resources.getColor(R.color.main_blue_color))
                    }
                    1 -> {
                        reviewBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(
                            R
                                .color.main_blue_color))
                        reviewBtn.setTextColor(Color.WHITE)
                        profileBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                        profileBtn.strokeWidth = 1
                        profileBtn.strokeColor = ColorStateList.valueOf(resources.getColor(R
                            .color
                            .main_blue_color))
                        profileBtn.setTextColor(resources.getColor(R.color.main_blue_color))
                    }
                }
            }
        })

        // Smooth-scrolls to page 0 and applies the selected styling at once, so the buttons update
        // on tap; onPageSelected sets the same colours again when the page actually changes.
        profileBtn.setOnClickListener {
            viewPager2.setCurrentItem(0, true)
            profileBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
            profileBtn.setTextColor(Color.WHITE)
            reviewBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            reviewBtn.strokeWidth = 1
            reviewBtn.strokeColor = ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
            reviewBtn.setTextColor(resources.getColor(R.color.main_blue_color))
        }

        // Mirror of the profile button for page 1, with the two buttons' roles swapped.
        reviewBtn.setOnClickListener {
            viewPager2.setCurrentItem(1, true)
            reviewBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
            reviewBtn.setTextColor(Color.WHITE)
            profileBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            profileBtn.strokeWidth = 1
            profileBtn.strokeColor = ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
            profileBtn.setTextColor(resources.getColor(R.color.main_blue_color))
        }

        // Leaves the screen by popping the navigation back stack.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // Starts the profile request with the possibly null id; the result arrives through
        // showProfile or showError.
        presenter.loadProfile(arg)

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }

    /**
     * requireContext throws if the fragment is no longer attached when the error is reported.
     */
    override fun showError(error: String) {
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun showProfile(profile: VacanciesProfileModel) {
        // The image address is IMAGES_PATH with the profile's imageUrl appended directly, with no
        // separator added here, and is loaded straight into the round profile image.
        OkPicasso.get(requireContext()).load("${Constants.IMAGES_PATH}${profile.imageUrl}").into(profileImage)
        nameTv.text = profile.fullName
        // Joins the parts with dots in day.month.year order with no padding added, so values 5, 3
        // and 1990 give "5.3.1990".
        birthdayTv.text = "${profile.dayOfBirth}.${profile.monthOfBirth}.${profile.yearOfBirth}"
        // Shown as "city, country", for example "Paris, France".
        locationTv.text = "${profile.city}, ${profile.country}"
        titleTv.text = profile.desiredPosition
        // Salary formatting and the currency display are left to CurrencyHelper, which writes into
        // the text view itself.
        CurrencyHelper.toTextView(salaryTv, profile.desiredSalary, profile.currency)

    }

    override fun startLoading() {
    }

    override fun endLoading() {
    }

    /**
     * Disposing here ties the presenter's work to the view's lifetime, so results are not
     * delivered after the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.dispose()
    }
}
