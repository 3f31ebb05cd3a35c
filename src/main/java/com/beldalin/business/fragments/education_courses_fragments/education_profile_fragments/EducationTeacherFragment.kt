/*
 * Shows the current teacher's name, photo and about-me text, and links to the profile edit,
 * portfolio upload and certificate upload screens. The fragment is the EducationTeacherView for
 * EducationTeacherPresenter. onCreateView creates the presenter, binds the views and wires the
 * listeners, then calls loadProfile. The presenter answers through showProfile or showError. All
 * view fields must be assigned before loadProfile runs, because showProfile writes to these
 * lateinit views and would throw if they were still unset.
 */
package com.beldalin.business.fragments.education_courses_fragments.education_profile_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.MainActivity
import com.beldalin.business.R
import com.beldalin.business.fragments.education_courses_fragments.EducationCourseFragment
import com.beldalin.business.models.EducationTeacherProfile
import com.beldalin.business.presenters.education.EducationTeacherPresenter
import com.beldalin.business.views.education.EducationTeacherView
import com.squareup.picasso.Picasso

class EducationTeacherFragment : Fragment(), EducationTeacherView {

    private lateinit var backBtn: ImageView
    private lateinit var moreActionIv: ImageView
    private lateinit var backgroundImage: ImageView
    private lateinit var profileImage: ImageView
    private lateinit var nameTv: TextView
    private lateinit var aboutMeTv: TextView
    private lateinit var presenter: EducationTeacherPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_education_teacher, container, false)

        //presenter initialising
        presenter = EducationTeacherPresenter(this)

        //views
        backBtn = view.findViewById(R.id.education_profile_back_btn)
        moreActionIv = view.findViewById(R.id.education_profile_more_action_iv)
        backgroundImage = view.findViewById(R.id.education_profile_background_image)
        profileImage = view.findViewById(R.id.education_profile_image)
        nameTv = view.findViewById(R.id.education_profile_name_tv)
        aboutMeTv = view.findViewById(R.id.freelancer_profile_about_me_tv)


        // A new PopupMenu is built and inflated on every tap, anchored to the more-actions icon.
        moreActionIv.setOnClickListener {

            //popupmenu
            val popupMenu = PopupMenu(requireContext(), moreActionIv)
            // Returning true marks a menu item as handled. Ids outside the three listed return
            // false.
            popupMenu.setOnMenuItemClickListener {

                when (it.itemId) {
                    R.id.menu_item_services_freelancer_edit -> {
                        findNavController().navigate(R.id.educationChangeProfileFragment)
                        true
                    }
                    R.id.menu_item_services_freelancer_remove -> {
                        // Clears the teacher field held on EducationCourseFragment's companion. No
                        // navigation follows, so this screen stays open after the item is chosen.
                        EducationCourseFragment.teacher = null
                        true
                    }
                    R.id.menu_item_services_freelancer_disable -> {
                        true
                    }
                    else -> false
                }


            }
            // The menu resource is inflated after the listener is set. Both must happen before
            // show().
            popupMenu.inflate(R.menu.education_profile_menu)
            popupMenu.show()

        }

        backBtn.setOnClickListener {
            // Behind this screen is only the profile gate, which would send the teacher straight back here.
            MainActivity.popBackStack()
        }

        // These layout rows are looked up inline rather than stored in fields, because they are
        // only needed for their click listeners.
        view.findViewById<LinearLayout>(R.id.education_teacher_portfolio_linear).setOnClickListener {
            findNavController().navigate(R.id.educationUploadPortfolioFragment)
        }
        view.findViewById<LinearLayout>(R.id.education_teacher_certificates_linear).setOnClickListener {
            findNavController().navigate(R.id.educationUploadCertificateFragment)
        }

        // Called last so every view the presenter's callbacks touch is already bound.
        presenter.loadProfile()
        return view
    }

    override fun startLoading() {

    }

    override fun endLoading() {
    }

    override fun showProfile(profile: EducationTeacherProfile) {
        aboutMeTv.text = profile.aboutMe
        // With an empty URL, Picasso is skipped and the profile image keeps whatever the layout
        // gives it. Otherwise the placeholder colour shows until the download finishes.
        if (profile.imageUrl != ""){
            Picasso.get().load(profile.imageUrl).placeholder(R.color.place_holder_color).into(profileImage)
        }
        nameTv.text = profile.teacherName
    }

    override fun showError(error: String) {
        // The message is prefixed, so a presenter error "timeout" shows as "Error: timeout".
        Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
    }
}
