/*
 * Shows the goods page of the favorites pager as a list of orders from
 * PersonalAreaFragment.orders. Every row tap opens the purchases detail screen through the parent
 * fragment's navigation controller with a fixed title. Apart from layout spacing, the code matches
 * the education and services pages, so a change here usually has to be repeated there.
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

class PersonalAreaFavoritesGoodsFragment : Fragment() {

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
            // The position is not read, so each row leads to the same detail screen and the bundle
            // carries only the title.
            override fun onFavoriteOrderClick(position: Int) {
                val bundle= Bundle()
                bundle.apply {
                    putString("title", "Отложенные товары")
                }

                //Навигация для parentFragment
                val parentNavController = parentFragment?.findNavController()
                // The action id belongs to the favorites destination that hosts this page. If
                // parentFragment is null the call is skipped and nothing happens.
                parentNavController?.navigate(
                    R.id.action_personalAreaFavoritesFragment_to_personalAreaPurchasesDetailFragment,
                    bundle
                )
            }
        })

        return view
    }

}
