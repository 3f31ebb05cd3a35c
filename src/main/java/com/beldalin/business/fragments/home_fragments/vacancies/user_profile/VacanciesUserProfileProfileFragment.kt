/*
 * Shows a user's 'about me' text and a button that opens that user's resume, driven by a presenter
 * that loads the profile for the id passed in. The id travels through arguments the same way as in
 * the portfolio screen. The presenter reports back through startLoading, showProfile and
 * endLoading, and it is disposed when the view is destroyed.
 */
package com.beldalin.business.fragments.home_fragments.vacancies.user_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.models.vacancies_models.VacanciesProfileModel
import com.beldalin.business.presenters.vacancies.VacanciesUserProfileProfilePresenter
import com.beldalin.business.views.vacancies.VacanciesUserProfileProfileView

class VacanciesUserProfileProfileFragment(
    private val userId: Long?
) : Fragment(), VacanciesUserProfileProfileView {
    constructor() : this(null)

    init {
        if (userId != null) {
            arguments = Bundle().apply { putLong("user_id", userId) }
        }
    }
    private lateinit var presenter: VacanciesUserProfileProfilePresenter
    private lateinit var uiNestedScroll: NestedScrollView
    private lateinit var loadingBar: ProgressBar
    private lateinit var aboutMeTv: TextView
    private lateinit var viewResumeBtn: MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_vacancies_user_profile_profile, container, false)

        presenter = VacanciesUserProfileProfilePresenter(this)
        uiNestedScroll = view.findViewById(R.id.ui_nested_scroll)
        loadingBar = view.findViewById(R.id.loading_bar)
        aboutMeTv = view.findViewById(R.id.vacancies_user_profile_about_me_tv)
        viewResumeBtn = view.findViewById(R.id.vacancies_user_profile_view_resume_btn)

        // Falls back to the constructor id only when arguments lack the key, since getLong would
        // otherwise give 0 for a missing id.
        presenter.loadProfile(arguments?.takeIf { it.containsKey("user_id") }?.getLong("user_id") ?: userId)

        return view
    }

    override fun startLoading() {
        // The content stays hidden while loading, so empty text is not shown before data arrives;
        // endLoading reverses both views.
        uiNestedScroll.visibility = View.GONE
        loadingBar.visibility = View.VISIBLE
    }

    override fun endLoading() {
        loadingBar.visibility = View.GONE
        uiNestedScroll.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        presenter.dispose()
        super.onDestroyView()
    }

    override fun showProfile(profile: VacanciesProfileModel) {
        aboutMeTv.text = profile.aboutMe
        // The listener is set only once a profile arrives, so until then pressing the button does
        // nothing; pressing it passes profile.userId, not the fragment's id, to the resume
        // destination.
        viewResumeBtn.setOnClickListener {
            val bundle = Bundle()
            bundle.putLong("user_id", profile.userId)
            findNavController().navigate(R.id.vacanciesResumeFragment, bundle)
        }
    }

    override fun showError(error: String) {}
}
