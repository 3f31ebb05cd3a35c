/*
 * Holds a bottom navigation bar tied to a nested navigation host, and hides the bar on the profile
 * and message-input destinations. The companion object keeps a teacher and a flag at class level,
 * so every instance and any other code that reads them share the same values.
 */
package com.beldalin.business.fragments.professions_fragments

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

class ProfessionsCourseFragment : Fragment() {
    private lateinit var bottomNavigation: BottomNavigationView
    private lateinit var navController: NavController

    companion object {
        /**
         * Class-level state that outlives any single fragment instance; this class never assigns
         * either field.
         */
        var teacher: EducationTeacherModel? = null
        var isFirst = false
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_professions_course, container, false)
        bottomNavigation = view.findViewById(R.id.professions_bottom_navigation)

        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller is looked up through the activity by the host's id, so that host must
        // already be in the activity's view tree at this point.
        navController =
            Navigation.findNavController(requireActivity(), R.id.professions_course_nav_host)
        // Tapping a menu item navigates to the destination with the same id, and the selected item
        // follows destination changes.
        bottomNavigation.setupWithNavController(navController)
        // Hide the bottom navigation on profile and message input screens
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.educationCreateProfileFragment
                || destination.id == R.id.educationNotProfileFragment
                || destination.id == R.id.educationMessageInputFragment
                || destination.id == R.id.educationReviewsMessageInputFragment
                || destination.id == R.id.educationQAMessageInputFragment
            ) {
                // The listener also runs at once for the current destination, so the bar starts
                // hidden if the graph opens on one of these screens.
                bottomNavigation.visibility = View.GONE


            } else {
                bottomNavigation.visibility = View.VISIBLE


            }
        }


    }
}
