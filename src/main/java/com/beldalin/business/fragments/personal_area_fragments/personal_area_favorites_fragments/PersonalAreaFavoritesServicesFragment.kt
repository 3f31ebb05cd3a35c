/*
 * Shows the services page of the favorites pager, listing the same PersonalAreaFragment.orders
 * that the goods and education pages list. A row tap sends the parent fragment's navigation
 * controller to the purchases detail screen with a fixed title. No state is kept beyond the
 * recycler and adapter fields set in onCreateView.
 */
package com.beldalin.business.fragments.personal_area_fragments.personal_area_favorites_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.adapters.personal_area_adapters.PersonalFavoritesAdapter
import com.beldalin.business.fragments.personal_area_fragments.PersonalAreaFragment

class PersonalAreaFavoritesServicesFragment : Fragment() {

    private lateinit var recyclerOrders: RecyclerView
    private lateinit var favoritesAdapter: PersonalFavoritesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_personal_area_purchases_sub, container, false)

        recyclerOrders=view.findViewById(R.id.personal_area_purchases_sub_recycler_orders)

        favoritesAdapter= PersonalFavoritesAdapter(PersonalAreaFragment.orders)
        recyclerOrders.layoutManager = LinearLayoutManager(requireContext())
        recyclerOrders.adapter = favoritesAdapter

        favoritesAdapter.setOnFavoriteOrderClickListener(object :
            PersonalFavoritesAdapter.OnFavoriteOrderClickListener {
            // Every row gives the same result, because the position is unused and the bundle holds
            // only the title string.
            override fun onFavoriteOrderClick(position: Int) {
                val bundle= Bundle()
                bundle.apply {
                    putString("title", "Отложенные товары")
                }

                //Навигация для parentFragment
                val parentNavController = parentFragment?.findNavController()
                // Navigation uses the parent's controller because the action id starts at the
                // favorites destination that hosts this page. Without a parent fragment the safe
                // call leaves the tap with no effect.
                parentNavController?.navigate(
                    R.id.action_personalAreaFavoritesFragment_to_personalAreaPurchasesDetailFragment,
                    bundle
                )
            }

        })

        return view
    }

}
