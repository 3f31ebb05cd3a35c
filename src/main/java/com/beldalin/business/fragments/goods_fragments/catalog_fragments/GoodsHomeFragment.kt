/*
 * Shows the goods home screen and turns a tap on its goods row into navigation to the catalog
 * goods destination; nothing else on the screen is wired up.
 */
package com.beldalin.business.fragments.goods_fragments.catalog_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.beldalin.business.R

class GoodsHomeFragment : Fragment() {
    private lateinit var goodsLinear: LinearLayout
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_goods_home, container, false)
        goodsLinear = view.findViewById(R.id.goods_home_goods_linear)
        // The listener is on the whole LinearLayout, so a tap anywhere in that row, not only on
        // its text, opens the catalog goods screen through the fragment's NavController.
        goodsLinear.setOnClickListener { findNavController().navigate(R.id.catalogGoodsFragment) }

        return view
    }
}
