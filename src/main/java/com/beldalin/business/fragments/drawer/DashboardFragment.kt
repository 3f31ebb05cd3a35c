/*
 * Builds a dashboard screen: four fixed summary cards, created in place rather than loaded, are
 * handed to DashboardAdapter and shown in a horizontally scrolling list. A burger button hands off
 * to MainActivity to open the drawer. All wiring happens in onCreateView, so the cards are rebuilt
 * each time the view is recreated.
 */
package com.beldalin.business.fragments.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.MainActivity
import com.beldalin.business.R
import com.beldalin.business.adapters.DashboardAdapter
import com.beldalin.business.models.DashboardModel

class DashboardFragment : Fragment() {

    private lateinit var burgerBtn: ImageView
    private lateinit var recyclerDashboards: RecyclerView
    private lateinit var dashboardAdapter: DashboardAdapter
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_personal_area_dashboard, container, false)

        burgerBtn = view.findViewById(R.id.main_burger)
        recyclerDashboards = view.findViewById(R.id.personal_dashboard_recycler_dashboards)

        // Horizontal and not reversed, so the cards scroll sideways in the order they are listed
        // below.
        recyclerDashboards.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        // Titles and numbers are literals, and every card shares the same drawable.
        dashboardAdapter = DashboardAdapter(
            listOf(
                DashboardModel("Количество товаров", 103, R.drawable.img_education_laptop),
                DashboardModel("Общая сумма", 10020, R.drawable.img_education_laptop),
                DashboardModel("Сумма товаров", 10432, R.drawable.img_education_laptop),
                DashboardModel("Сумма доставки", 1332, R.drawable.img_education_laptop)
            )
        )

        recyclerDashboards.adapter = dashboardAdapter


        burgerBtn.setOnClickListener {
            // Called on the MainActivity class rather than on an instance, so the fragment keeps
            // no reference to its host.
            MainActivity.openDrawer()
        }

        return view
    }
}
