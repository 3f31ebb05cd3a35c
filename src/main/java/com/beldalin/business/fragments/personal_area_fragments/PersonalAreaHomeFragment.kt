/*
 * Builds the personal-area home screen from the fragment_personal_home layout. onCreateView binds
 * a horizontal RecyclerView of dashboard cards and seven LinearLayout rows, and gives each row a
 * click handler that moves to another screen through the Navigation component. The dashboard cards
 * come from a fixed list of four DashboardModel entries built in place. The lateinit view fields
 * hold values only after onCreateView has run.
 */
package com.beldalin.business.fragments.personal_area_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.DashboardAdapter
import com.beldalin.business.models.DashboardModel

/**
 * The class keeps no state beyond view references, so a recreated view simply rebinds everything.
 */
class PersonalAreaHomeFragment : Fragment() {

    /**
     * Reading these lateinit fields before onCreateView assigns them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerDashboards: RecyclerView
    private lateinit var dashboardAdapter: DashboardAdapter

    /**
     * The row fields are used only to attach click listeners. They carry no data.
     */
    private lateinit var purchasesLinear: LinearLayout
    private lateinit var deliveriesLinear: LinearLayout
    private lateinit var waitingListLinear: LinearLayout
    private lateinit var favoritesLinear: LinearLayout
    private lateinit var documentsLinear: LinearLayout
    private lateinit var paymentMethodsLinear: LinearLayout
    private lateinit var infoLinear: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_personal_home, container, false)

        // Lookups go through the freshly inflated view because the fragment's own view is not set
        // until onCreateView returns.
        recyclerDashboards = view.findViewById(R.id.personal_home_recycler_dashboards)
        purchasesLinear = view.findViewById(R.id.personal_home_purchases_linear)
        deliveriesLinear = view.findViewById(R.id.personal_home_deliveries_linear)
        waitingListLinear = view.findViewById(R.id.personal_home_waiting_list_linear)
        favoritesLinear = view.findViewById(R.id.personal_home_favorites_linear)
        documentsLinear = view.findViewById(R.id.personal_home_documents_linear)
        paymentMethodsLinear = view.findViewById(R.id.personal_home_payment_methods)
        infoLinear = view.findViewById(R.id.personal_home_info_linear)

        // findNavController is resolved at click time, inside the lambda, from the fragment's
        // place in the navigation host.
        purchasesLinear.setOnClickListener {
            findNavController().navigate(R.id.action_personalAreaHomeFragment_to_personalAreaPurchasesFragment)
        }

        deliveriesLinear.setOnClickListener {
            findNavController().navigate(R.id.action_personalAreaHomeFragment_to_personalAreaDeliveryFragment)
        }

        favoritesLinear.setOnClickListener {
            findNavController().navigate(R.id.action_personalAreaHomeFragment_to_personalAreaFavoritesFragment)
        }

        waitingListLinear.setOnClickListener {
            findNavController().navigate(R.id.action_personalAreaHomeFragment_to_personalAreaWaitingListFragment)
        }

        documentsLinear.setOnClickListener {
            findNavController().navigate(R.id.action_personalAreaHomeFragment_to_personalAreaDocumentsFragment)
        }

        infoLinear.setOnClickListener {
            // Unlike the other rows, this navigates to a destination id directly rather than to an
            // action id.
            findNavController().navigate(R.id.infoFragment)
        }

        // With HORIZONTAL and reverseLayout false, the cards scroll sideways with the first list
        // entry at the start edge.
        recyclerDashboards.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // Each entry holds a title, an integer amount and a drawable, and all four use the same
        // image. The list order is the on-screen order.
        dashboardAdapter = DashboardAdapter(
            listOf(
                DashboardModel(
                    "Количество товаров",
                    103,
                    R.drawable.img_education_laptop
                ),
                DashboardModel(
                    "Общая сумма",
                    10020,
                    R.drawable.img_education_laptop
                ),
                DashboardModel(
                    "Сумма товаров",
                    10432,
                    R.drawable.img_education_laptop
                ),
                DashboardModel(
                    "Сумма доставки",
                    1332,
                    R.drawable.img_education_laptop
                ),
            )
        )

        recyclerDashboards.adapter = dashboardAdapter

        paymentMethodsLinear.setOnClickListener {
            findNavController().navigate(R.id.action_personalAreaHomeFragment_to_personalAreaCardFragment)
        }

        // inflate was called with attachToRoot false, so the fragment manager attaches this
        // returned view itself.
        return view
    }

}
