/*
 * Shows a user's about-me text and a button that opens that user's resume screen, hiding the
 * content while loading. Each onCreateView makes a new presenter, gives it this fragment as its
 * view and asks it to load the profile for the user id. showProfile fills in the text and wires
 * the button. The presenter is disposed before the view is torn down.
 */
package com.beldalin.business.fragments.home_fragments.projects.user_profile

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
import com.beldalin.business.models.services_models.ServicesProfileModel
import com.beldalin.business.presenters.services.ServicesUserProfileProfilePresenter
import com.beldalin.business.views.services.ServicesUserProfileProfileView

class ServicesUserProfileProfileFragment(private val userId: Long?) : Fragment(), ServicesUserProfileProfileView {
    constructor() : this(null)

    /**
     * Storing the id in arguments keeps it after the framework recreates the fragment through the
     * no-argument constructor, where userId is null.
     */
    init {
        if (userId != null) {
            arguments = Bundle().apply { putLong("user_id", userId) }
        }
    }

    private lateinit var uiNestedScroll: NestedScrollView
    private lateinit var loadingBar: ProgressBar

    private lateinit var aboutMeTv: TextView
    private lateinit var viewResumeBtn: MaterialButton

    private lateinit var presenter: ServicesUserProfileProfilePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_vacancies_user_profile_profile, container, false)

        presenter = ServicesUserProfileProfilePresenter(this)

        uiNestedScroll = v.findViewById(R.id.ui_nested_scroll)
        loadingBar = v.findViewById(R.id.loading_bar)

        aboutMeTv = v.findViewById(R.id.vacancies_user_profile_about_me_tv)
        viewResumeBtn = v.findViewById(R.id.vacancies_user_profile_view_resume_btn)

        // The id comes from arguments first, with containsKey guarding against getLong's default
        // of 0. It then falls back to the constructor value, which may be null.
        presenter.loadProfile(arguments?.takeIf { it.containsKey("user_id") }?.getLong("user_id") ?: userId)

        return v
    }


    override fun showError(error: String) {
    }

    override fun showProfile(profile: ServicesProfileModel) {
        aboutMeTv.text = profile.aboutMe

        // The resume screen receives the id from the loaded profile, not the id this fragment was
        // opened with. Each later showProfile call replaces this listener.
        viewResumeBtn.setOnClickListener {
            val bundle = Bundle()
            bundle.putLong("user_id", profile.userId)
            findNavController().navigate(R.id.vacanciesResumeFragment, bundle)
        }
    }

    override fun startLoading() {
        // Loading and content swap visibility so that only one of them shows at a time; endLoading
        // reverses both.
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
}
