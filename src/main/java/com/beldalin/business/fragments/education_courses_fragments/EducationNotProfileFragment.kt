/*
 * Decides which screen of the education section to show based on the teacher's profile status. On
 * creation the content is hidden behind a loading bar and the presenter is asked to check the
 * profile, with its answers arriving through the view callbacks below. When a profile is found, it
 * is stored and a second check asks whether the test video was accepted, then, if not, whether it
 * was sent, and each outcome navigates to its own screen. When there is no profile or a check
 * fails, the content with the create button is shown instead.
 */
package com.beldalin.business.fragments.education_courses_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.beldalin.business.MainActivity
import com.beldalin.business.R
import com.beldalin.business.helpers.EducationHelper
import com.beldalin.business.models.EducationTeacherProfile
import com.beldalin.business.presenters.education.EducationNotProfilePresenter
import com.beldalin.business.views.education.EducationNotProfileView

class EducationNotProfileFragment : Fragment(), EducationNotProfileView {
    companion object {
        /**
         * Kept in the companion so it outlives this fragment instance; showProfile fills it and
         * showTestNotAccepted reads its id, so that callback must come after showProfile.
         */
        var teacher: EducationTeacherProfile? = null
    }

    private lateinit var presenter: EducationNotProfilePresenter
    private lateinit var burgerBtn: ImageView
    private lateinit var createBtn: MaterialButton
    private lateinit var uiLinear: LinearLayout
    private lateinit var loadingBar: ProgressBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout
        val view = inflater.inflate(R.layout.fragment_education_not_profile, container, false)

        // Initialize the presenter
        presenter = EducationNotProfilePresenter(this)

        // Initialize views
        burgerBtn = view.findViewById(R.id.education_not_profile_burger_btn)
        createBtn = view.findViewById(R.id.education_not_profile_create_btn)
        uiLinear = view.findViewById(R.id.education_not_profile_ui_linear)
        loadingBar = view.findViewById(R.id.education_not_profile_loading_bar)

        // Set up UI visibility
        hideUi()

        // Set up listeners
        createBtn.setOnClickListener {
            findNavController().navigate(R.id.educationCreateProfileFragment)
        }

        burgerBtn.setOnClickListener {
            MainActivity.openDrawer()
        }

        // Start by checking if the user has a profile
        presenter.checkProfile()

        return view
    }

    override fun showProfile(profile: EducationTeacherProfile) {
        teacher = profile
        // Also stored in EducationHelper so other code can read the profile id without going
        // through this fragment.
        EducationHelper.profileId = profile.id
        // Acceptance is checked first; only a not-accepted answer leads on to the sent check.
        presenter.checkTestVideoAccepted(profile.id)
    }

    /** The gate leaves the section's back stack as it sends the teacher on, so Back from there does not land on it again. */
    private val leaveGate = NavOptions.Builder().setPopUpTo(R.id.educationNotProfileFragment, true).build()

    override fun showNotProfile() {
        showUi()
    }

    override fun showTestAccepted() {
        findNavController().navigate(R.id.educationTeacherFragment, null, leaveGate)
    }

    override fun showTestNotAccepted() {
        // A sent video leads to the test-videos screen, and an unsent one to the first welcome
        // screen.
        presenter.checkTestVideoSent(teacher?.id!!)
    }

    override fun testVideoSent() {
        findNavController().navigate(R.id.educationFirstTestVideosFragment, null, leaveGate)
    }

    override fun testVideoNotSent() {
        findNavController().navigate(R.id.educationFirstWelcomeFragment, null, leaveGate)
    }

    override fun showError(error: String) {
        showUi()
        // showUi runs first so the user is not left on the loading bar and can still use the
        // create button.
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {
        // Loading state is handled by hideUi/showUi
    }

    override fun endLoading() {
        // Loading state is handled by hideUi/showUi
    }

    /**
     * The content stays hidden until showNotProfile or showError shows it; the navigation outcomes
     * leave this screen without ever showing it.
     */
    private fun hideUi() {
        uiLinear.visibility = View.GONE
        loadingBar.visibility = View.VISIBLE
    }

    private fun showUi() {
        uiLinear.visibility = View.VISIBLE
        loadingBar.visibility = View.GONE
    }
}
