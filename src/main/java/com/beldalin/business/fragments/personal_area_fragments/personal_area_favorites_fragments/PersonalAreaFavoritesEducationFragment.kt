/*
 * Shows a list of favorite orders on one page of the favorites pager. Tapping any row asks the
 * parent fragment's navigation controller to open the purchases detail screen with a fixed title.
 * The adapter is built over PersonalAreaFragment.orders, which the goods and services pages also
 * use, so these pages show the same rows.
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

class PersonalAreaFavoritesEducationFragment : Fragment() {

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

        favoritesAdapter.setOnFavoriteOrderClickListener(object : PersonalFavoritesAdapter.OnFavoriteOrderClickListener {
            // The position argument is ignored, so every row opens the same detail screen with
            // only the title in the bundle.
            override fun onFavoriteOrderClick(position: Int) {
                val bundle= Bundle()
                bundle.apply {
                    putString("title", "Отложенные товары")
                }

                //Навигация для parentFragment
                val parentNavController = parentFragment?.findNavController()
                // The action id starts from the favorites destination, so navigation goes through
                // the parent that hosts this page. With no parent fragment the safe call skips
                // navigation and the tap does nothing.
                parentNavController?.navigate(
                    R.id.action_personalAreaFavoritesFragment_to_personalAreaPurchasesDetailFragment,
                    bundle
                )
            }

        })

        return view
    }

}
