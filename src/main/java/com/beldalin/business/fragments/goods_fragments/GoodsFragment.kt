/*
 * Hosts a nested navigation area with its own bottom navigation bar and seeds a shared product
 * list. onCreateView inflates the layout and keeps the bar; onViewCreated then finds the
 * controller for the goods_nav_host container, binds the bar to it and registers a destination
 * listener. The listener hides the bar on the two profile-gate screens and shows it everywhere
 * else.
 */
package com.beldalin.business.fragments.goods_fragments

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
import com.beldalin.business.models.ProductModel

class GoodsFragment : Fragment() {

    private lateinit var bottomNavigation: BottomNavigationView
    private lateinit var navController: NavController

    companion object{
        /**
         * Held in the companion object, so all instances share one list and it outlives any single
         * fragment; entries added here stay after the view is recreated.
         */
        val products = mutableListOf<ProductModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_goods, container, false)

        // Kept in a field because the destination listener set up in onViewCreated changes its
        // visibility later.
        bottomNavigation = view.findViewById(R.id.goods_bottom_navigation)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = Navigation.findNavController(
            requireActivity(),
            R.id.goods_nav_host
        )
        bottomNavigation.setupWithNavController(
            navController
        )

        // The listener runs on every destination change, so any screen other than the two profile
        // screens makes the bar visible again.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.goodsNotProfileFragment || destination.id == R.id.goodsCreateProfileFragment) {
                bottomNavigation.visibility = View.GONE
            } else {
                bottomNavigation.visibility = View.VISIBLE
            }
        }



        // Sample products, added only once for the shared list
        if (products.isEmpty()){
            products.add(ProductModel("Java для начинающих", overview = "It's ME MAN!", price = 12000, imageUrl = "https://cdn.hackernoon.com/drafts/a6xq3zun.png"))
            products.add(ProductModel("Python для начинающих", overview = "It's ME MAN!", price = 12000, imageUrl = "https://www.livewireindia.com/blog/wp-content/uploads/2019/03/Python-Programming-training-1024x537.jpg"))
        }
    }

}
