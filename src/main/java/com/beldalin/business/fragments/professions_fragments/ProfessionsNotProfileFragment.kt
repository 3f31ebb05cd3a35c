/*
 * Decides where a teacher enters the section. A spinner shows while the presenter checks for a
 * profile. With a profile, the fragment stores it and asks whether the test video was accepted,
 * then whether it was sent, and opens one of three screens. With no profile or on an error, it
 * shows the create button instead.
 */
package com.beldalin.business.fragments.professions_fragments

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
import com.beldalin.business.presenters.professions.ProfessionsNotProfilePresenter
import com.beldalin.business.views.professions.ProfessionsNotProfileView

class ProfessionsNotProfileFragment : Fragment(), ProfessionsNotProfileView {

    private lateinit var burgerBtn: ImageView
    private lateinit var createBtn: MaterialButton
    private lateinit var uiLinear: LinearLayout
    private lateinit var loadingBar: ProgressBar
    private lateinit var presenter: ProfessionsNotProfilePresenter

    companion object {
        /**
         * Companion state, so it is shared by every instance and outlives this fragment;
         * showProfile sets it and showTestNotAccepted reads its id.
         */
        var teacher: EducationTeacherProfile? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_education_not_profile, container, false)
        // The presenter is built with this fragment as its view, so its answers arrive through the
        // override methods below.
        presenter = ProfessionsNotProfilePresenter(this)

        burgerBtn = view.findViewById(R.id.education_not_profile_burger_btn)
        createBtn = view.findViewById(R.id.education_not_profile_create_btn)
        uiLinear = view.findViewById(R.id.education_not_profile_ui_linear)
        loadingBar = view.findViewById(R.id.education_not_profile_loading_bar)

        // The form stays hidden until the presenter answers, so a teacher who already has a
        // profile never sees the create button.
        hideUi()

        createBtn.setOnClickListener {
            // No pop options here, so Back from profile creation returns to this gate.
            findNavController().navigate(R.id.educationCreateProfileFragment)
        }

        burgerBtn.setOnClickListener {
            MainActivity.openDrawer()
        }

        // Starts the check chain; every path ends in either a navigation or showUi.
        presenter.checkProfile()

        return view
    }

    override fun startLoading() {

    }

    override fun endLoading() {

    }

    override fun showProfile(profile: EducationTeacherProfile) {
        teacher = profile
        EducationHelper.profileId = profile.id
        // teacher is assigned before this call because the not-accepted branch reads teacher's id.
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
        // Relies on showProfile having set teacher earlier in the same chain.
        presenter.checkTestVideoSent(teacher?.id!!)
    }

    override fun testVideoSent() {
        findNavController().navigate(R.id.educationFirstTestVideosFragment, null, leaveGate)
    }

    override fun testVideoNotSent() {
        findNavController().navigate(R.id.educationFirstWelcomeFragment, null, leaveGate)
    }

    override fun showError(error: String) {
        // An error falls back to the same visible form as having no profile.
        showUi()
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }

    /**
     * hideUi and showUi keep exactly one of the form and the spinner visible.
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
