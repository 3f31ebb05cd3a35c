/*
 * Shows one user's services profile and lets the viewer move between a profile page and a
 * portfolio page. onCreateView inflates the layout and binds the views. It then builds a two-page
 * pager whose child fragments both receive the same user id, and asks a presenter to load that
 * profile. The presenter reports back through the view callbacks: showProfile fills the name,
 * position and salary, and showError shows a toast. Two buttons act as tabs; both the button
 * clicks and the pager's page-change callback restyle them so the selected page is always the
 * highlighted one.
 */
package com.beldalin.business.fragments.home_fragments.projects.user_profile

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
import com.beldalin.business.models.services_models.ServicesProfileModel
import com.beldalin.business.presenters.services.ServicesUserProfilePresenter
import com.beldalin.business.views.services.ServicesUserProfileView

/**
 * Implements ServicesUserProfileView so the presenter created in onCreateView can call
 * showProfile, showError, startLoading and endLoading back on this fragment.
 */
class ServicesUserProfileFragment : Fragment(), ServicesUserProfileView {

    /**
     * Every lateinit field is assigned in onCreateView; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nameTv:TextView
    private lateinit var profileNameTv: TextView
    private lateinit var uiNestedScroll: NestedScrollView
    private lateinit var loadingBar: ProgressBar
    private lateinit var backBtn: ImageView
    private lateinit var moreActionIv: ImageView
    private lateinit var backgroundImage: ImageView
    private lateinit var profileImage: ImageView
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
    /**
     * A new presenter is created each time the view is created and disposed in onDestroyView, so
     * its lifetime matches the view hierarchy rather than the fragment.
     */
    private lateinit var presenter: ServicesUserProfilePresenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_services_user_profile, container, false)

        // Created before loadProfile is called, with this fragment as the callback target.
        presenter = ServicesUserProfilePresenter(this)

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

        // This is null when the fragment has no arguments bundle; when the bundle exists but lacks
        // "user_id", Bundle.getLong returns 0. The same value goes to both child pages and the
        // presenter, so all three refer to one user.
        val userId = arguments?.getLong("user_id")
        // The list order fixes the page indices: 0 is the profile page and 1 is the portfolio
        // page. The page-change callback and both button listeners hard-code these indices.
        val fragments = listOf(
          ServicesUserProfileProfileFragment(userId),ServicesUserProfilePortfolioFragment(userId)
        )

        // The child fragment manager and this fragment's lifecycle make the pages children of this
        // fragment, so they live and die with it.
        pagerAdapter = ViewPagerAdapter(childFragmentManager, lifecycle, fragments)
        viewPager2.adapter = pagerAdapter

        // Keeps the tab styling in step when the user swipes instead of tapping; any position
        // other than 0 or 1 leaves both buttons unchanged.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        // The selected tab gets a main-blue fill with white text. The other tab
                        // gets a white fill, a 1-pixel main-blue stroke and blue text.
                        profileBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                        profileBtn.setTextColor(Color.WHITE)

                        reviewBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                        reviewBtn.strokeWidth = 1
                        reviewBtn.strokeColor = ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                        reviewBtn.setTextColor(resources.getColor(R.color.main_blue_color))
                    }
                    1 -> {
                        reviewBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                        reviewBtn.setTextColor(Color.WHITE)

                        profileBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                        profileBtn.strokeWidth = 1
                        profileBtn.strokeColor = ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
                        profileBtn.setTextColor(resources.getColor(R.color.main_blue_color))
                    }
                }
            }
        })

        profileBtn.setOnClickListener {
            // Smooth-scrolls to page 0. The page-change callback also fires for this change and
            // applies the same colors, so the styling below repeats it harmlessly.
            viewPager2.setCurrentItem(0, true)
            profileBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
            profileBtn.setTextColor(Color.WHITE)

            reviewBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            reviewBtn.strokeWidth = 1
            reviewBtn.strokeColor = ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
            reviewBtn.setTextColor(resources.getColor(R.color.main_blue_color))
        }

        reviewBtn.setOnClickListener {
            // Switches to page 1, which shows the portfolio fragment even though the variable is
            // named reviewBtn.
            viewPager2.setCurrentItem(1, true)
            reviewBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
            reviewBtn.setTextColor(Color.WHITE)

            profileBtn.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            profileBtn.strokeWidth = 1
            profileBtn.strokeColor = ColorStateList.valueOf(resources.getColor(R.color.main_blue_color))
            profileBtn.setTextColor(resources.getColor(R.color.main_blue_color))
        }

        backBtn.setOnClickListener {
            // Returns to the previous navigation destination.
            findNavController().popBackStack()
        }

        // Load the profile
        presenter.loadProfile(userId)

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    /**
     * Only the name, position and salary are filled. The salary and currency are formatted into
     * the text view by CurrencyHelper.
     */
    override fun showProfile(profile: ServicesProfileModel) {
        nameTv.text = profile.fullName
        titleTv.text = profile.position
        CurrencyHelper.toTextView(salaryTv, profile.salary, profile.currency)
    }

    override fun showError(error: String) {
        // requireContext throws IllegalStateException if this runs while the fragment is not
        // attached.
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is released with the view; the next onCreateView builds a fresh one.
        presenter.dispose()
    }

    override fun startLoading() {
    }

    override fun endLoading() {
    }
}
