/*
 * Shows a teacher's own profile and leads to the screens for editing it and for uploading
 * portfolio items and certificates. The fragment is the view of ProfessionsTeacherPresenter.
 * onCreateView builds the presenter around itself, binds the views and wires the clicks, and only
 * then asks for the profile. That order means showProfile and showError find their lateinit views
 * already set. The loading callbacks have no visible effect on this screen.
 */
package com.beldalin.business.fragments.professions_fragments.education_profile_fragments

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
import com.beldalin.business.fragments.professions_fragments.ProfessionsCourseFragment
import com.beldalin.business.models.EducationTeacherProfile
import com.beldalin.business.presenters.professions.ProfessionsTeacherPresenter
import com.beldalin.business.views.professions.ProfessionsTeacherView
import com.squareup.picasso.Picasso

class ProfessionsTeacherFragment : Fragment(), ProfessionsTeacherView {
  private lateinit var presenter: ProfessionsTeacherPresenter

  private lateinit var backBtn: ImageView
  private lateinit var moreActionIv: ImageView

  private lateinit var backgroundImage: ImageView
  private lateinit var profileImage: ImageView
  private lateinit var nameTv: TextView
  private lateinit var aboutMeTv: TextView


  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflate the layout for this fragment
    val view = inflater.inflate(R.layout.fragment_education_teacher, container, false)

    // A new presenter is created on each onCreateView, so a recreated view gets a presenter that
    // holds the current fragment.
    presenter = ProfessionsTeacherPresenter(this)

    backBtn = view.findViewById(R.id.education_profile_back_btn)
    moreActionIv = view.findViewById(R.id.education_profile_more_action_iv)
    backgroundImage = view.findViewById(R.id.education_profile_background_image)
    profileImage = view.findViewById(R.id.education_profile_image)
    nameTv = view.findViewById(R.id.education_profile_name_tv)
    aboutMeTv = view.findViewById(R.id.freelancer_profile_about_me_tv)

    moreActionIv.setOnClickListener {
      // A fresh menu is built on each tap and anchored to the icon, so no menu state carries over
      // between taps.
      val popupMenu = PopupMenu(requireContext(), moreActionIv)
      // Returning true marks an item as handled; any id not listed in the cases returns false.
      popupMenu.setOnMenuItemClickListener { menuItem ->
        when (menuItem.itemId) {
          R.id.menu_item_services_freelancer_disable -> {
            true
          }
          R.id.menu_item_services_freelancer_edit -> {
            findNavController().navigate(R.id.educationChangeProfileFragment)
            true
          }
          R.id.menu_item_services_freelancer_remove -> {
            // Clears the teacher held on the ProfessionsCourseFragment class, which every instance
            // shares; this screen's views keep their current content.
            ProfessionsCourseFragment.teacher = null
            true
          }
          else -> false
        }
      }
      popupMenu.menuInflater.inflate(R.menu.education_profile_menu, popupMenu.menu)
      popupMenu.show()
    }

    backBtn.setOnClickListener {
      // Behind this screen is only the profile gate, which would send the teacher straight back here.
      MainActivity.popBackStack()
    }

    // The portfolio and certificate rows open separate upload destinations by id and pass no
    // arguments.
    view.findViewById<LinearLayout>(R.id.education_teacher_portfolio_linear).setOnClickListener {
      findNavController().navigate(R.id.educationUploadPortfolioFragment)
    }
    view.findViewById<LinearLayout>(R.id.education_teacher_certificates_linear).setOnClickListener {
      findNavController().navigate(R.id.educationUploadCertificateFragment)
    }

    // This call must stay after the view lookups. If the presenter answered synchronously,
    // showProfile would touch lateinit views that are only assigned above.
    presenter.loadProfile()
    return view
  }

  /**
   * Copies the about text and the name onto the screen. The picture is fetched by URL only when
   * the URL is not empty, and the placeholder color shows while it loads. Otherwise profileImage
   * keeps whatever the layout gives it.
   */
  override fun showProfile(profile: EducationTeacherProfile) {
    aboutMeTv.text = profile.aboutMe
    if (profile.imageUrl != "")
      Picasso.get().load(profile.imageUrl).placeholder(R.color.place_holder_color).into(profileImage)

    nameTv.text = profile.teacherName
  }

  override fun startLoading() {

  }

  override fun endLoading() {
  }

  /**
   * Shows the message with an "Error: " prefix for a short time. requireContext throws if the
   * fragment is not attached, so this must run while the fragment is attached.
   */
  override fun showError(error: String) {
    Toast.makeText(requireContext(), "Error: $error", Toast.LENGTH_SHORT).show()
  }
}
