/*
 * Hosts a nested navigation graph under a bottom navigation bar and hides the bar on the profile
 * and message-input destinations. The bar is found in onCreateView, while the NavController is
 * looked up in onViewCreated, once the view hierarchy holding the nav host exists. The companion
 * object holds a mutable flag and a teacher model shared at class level.
 */
package com.beldalin.business.fragments.education_courses_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.beldalin.business.R
import com.beldalin.business.models.education_models.EducationTeacherModel

class EducationCourseFragment : Fragment() {

    private lateinit var bottomNavigation: BottomNavigationView
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_education_course, container, false)

        bottomNavigation = view.findViewById(R.id.education_bottom_navigation)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks the controller up through the activity rather than this fragment's view, so
        // education_course_nav_host must already be attached to the activity's hierarchy here.
        navController = Navigation.findNavController(requireActivity(), R.id.education_course_nav_host)

        // Selecting a tab navigates the controller, and destination changes update the selected
        // tab.
        bottomNavigation.setupWithNavController(navController)

        // Five destinations hide the bar and every other one shows it; for example, going to
        // educationMessageInputFragment sets GONE and returning to a tab destination sets VISIBLE.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            if(
                destination.id != R.id.educationCreateProfileFragment &&
                destination.id != R.id.educationNotProfileFragment &&
                destination.id != R.id.educationMessageInputFragment &&
                destination.id != R.id.educationReviewsMessageInputFragment &&
                destination.id != R.id.educationQAMessageInputFragment
            ) {
                bottomNavigation.visibility = View.VISIBLE
            } else {
                bottomNavigation.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Belongs to the class, not an instance, so it persists when the fragment is recreated but
         * not when the process dies.
         */
        var isFirst = false
        var teacher: EducationTeacherModel? = null
    }
}
