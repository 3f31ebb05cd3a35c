/*
 * Hosts a nested navigation area for goods orders with its own bottom bar, and keeps the
 * activity's shared bottom bar hidden from the time its view is inflated until onDestroyView. The
 * local bar is found in onCreateView and bound to the nested host's controller in onViewCreated,
 * so both callbacks must run in that order before the bar works.
 */
package com.beldalin.business.fragments.home_fragments.orders.goods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.beldalin.business.MainActivity
import com.beldalin.business.R

class GoodsOrdersFragment : Fragment() {

    private lateinit var navController: NavController
    private lateinit var bottomNavigation: BottomNavigationView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val hostView = inflater.inflate(R.layout.fragment_goods_orders, container, false)

        // The activity-wide bar is hidden here and shown again in onDestroyView, so these two
        // lines must stay paired or the main bar stays gone after leaving this screen.
        MainActivity.bottomNavigation.visibility = View.GONE

        bottomNavigation = hostView.findViewById(R.id.goods_orders_bottom_navigation)

        return hostView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = Navigation.findNavController(requireActivity(), R.id.goods_orders_nav_host)

        // Tapping an item navigates the nested graph, and the checked item follows destination
        // changes made by other code.
        bottomNavigation.setupWithNavController(navController)
    }

    override fun onDestroyView() {
        // Restored before super so the main bar is back as soon as this view is torn down.
        MainActivity.bottomNavigation.visibility = View.VISIBLE

        super.onDestroyView()
    }

}
