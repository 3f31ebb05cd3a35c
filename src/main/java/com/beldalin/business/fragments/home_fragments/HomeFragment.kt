/*
 * Hosts the bottom navigation bar and links it to the navigation host so that tapping a tab
 * switches destinations. The bar is stored in a companion property so other classes can reach it,
 * and it is reassigned each time the view is created.
 */
package com.beldalin.business.fragments.home_fragments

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

class HomeFragment : Fragment() {
    companion object {
        /**
         * Shared by all instances of this fragment. Because it is lateinit, reading it before the
         * first onCreateView throws.
         */
        lateinit var bottomNavigation: BottomNavigationView
    }
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home, container, false)

        bottomNavigation = view.findViewById(R.id.home_bottom_navigation)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looked up through the activity, so the search for home_nav_host starts from the
        // activity's views rather than this fragment's view.
        navController = Navigation.findNavController(requireActivity(), R.id.home_nav_host)
        bottomNavigation.setupWithNavController(navController)
    }
}
