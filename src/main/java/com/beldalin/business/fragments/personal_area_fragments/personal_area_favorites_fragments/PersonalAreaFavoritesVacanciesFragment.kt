/*
 * Shows the favorites list in a vertical RecyclerView backed by the orders list held on
 * PersonalAreaFragment, and turns a row click into navigation to the purchase detail screen. The
 * click passes through the adapter's listener interface and then the parent fragment's
 * NavController, so navigation happens only when this fragment sits inside a parent.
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

class PersonalAreaFavoritesVacanciesFragment : Fragment() {
    private lateinit var recyclerOrders: RecyclerView
    private lateinit var favoritesAdapter: PersonalFavoritesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_personal_area_purchases_sub, container, false)

        recyclerOrders = root.findViewById(R.id.personal_area_purchases_sub_recycler_orders)
        // The adapter gets PersonalAreaFragment.orders directly, so its rows reflect whatever that
        // shared list holds when it binds.
        favoritesAdapter = PersonalFavoritesAdapter(PersonalAreaFragment.orders)
        recyclerOrders.layoutManager = LinearLayoutManager(requireContext())

        recyclerOrders.adapter = favoritesAdapter

        // Every row leads to the same destination with the same title argument; the clicked
        // position is not put in the bundle.
        favoritesAdapter.setOnFavoriteOrderClickListener(object : PersonalFavoritesAdapter.OnFavoriteOrderClickListener {
            override fun onFavoriteOrderClick(position: Int) {
                val bundle = Bundle()
                bundle.putString("title","Отложенные товары")
                // The action id starts from the favorites fragment, so it is resolved on the
                // parent's NavController; with no parent the click does nothing.
                val parent = parentFragment
                if (parent != null) {
                    parent.findNavController()
                        ?.navigate(
                            R.id.action_personalAreaFavoritesFragment_to_personalAreaPurchasesDetailFragment,
                            bundle
                        )
                }
            }

        })
        return root
    }
}
