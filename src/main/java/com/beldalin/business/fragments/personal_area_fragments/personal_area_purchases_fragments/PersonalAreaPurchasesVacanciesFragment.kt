/*
 * Fills one page of the purchases pager with the orders list held in PersonalAreaFragment's
 * companion, shown vertically. A row tap goes through the parent fragment's NavController to the
 * purchase detail screen, with only a title in the arguments. All views and listeners are set up
 * again whenever the view is created.
 */
package com.beldalin.business.fragments.personal_area_fragments.personal_area_purchases_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.personal_area_adapters.PersonalPurchasesOrderAdapter
import com.beldalin.business.fragments.personal_area_fragments.PersonalAreaFragment

/**
 * Fourth page of the purchases ViewPager2. It shows PersonalAreaFragment.orders.
 */
class PersonalAreaPurchasesVacanciesFragment : Fragment() {
    private lateinit var recyclerOrders: RecyclerView
    private lateinit var purchasesAdapter: PersonalPurchasesOrderAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_personal_area_purchases_sub,
            container,
            false
        )

        recyclerOrders = view.findViewById(R.id.personal_area_purchases_sub_recycler_orders)
        // Gets the very same PersonalAreaFragment.orders object as the other purchases pages.
        purchasesAdapter = PersonalPurchasesOrderAdapter(PersonalAreaFragment.orders)

        recyclerOrders.layoutManager = LinearLayoutManager(requireContext())
        recyclerOrders.adapter = purchasesAdapter


        purchasesAdapter.setOnOrderClickListener(object : PersonalPurchasesOrderAdapter.OnOrderClickListener {
            override fun onOrderClick(position: Int) {
                // The position parameter is ignored. Any row gives the detail screen the same
                // fixed title and nothing that identifies the order.
                val bundle = bundleOf("title" to "Ваши покупки")
                // The navigation runs on the controller of the fragment hosting the pager. With no
                // parent fragment, the safe calls skip it and the tap has no effect.
                parentFragment?.findNavController()?.navigate(R.id.action_personalAreaPurchasesFragment_to_personalAreaPurchasesDetailFragment, bundle)
            }
        })

        return view
    }
}
