/*
 * Shows the products of one purchase as a vertical list under a title supplied by the caller, with
 * a back button that returns to the previous screen. onCreateView inflates the layout, looks up
 * the views, sets the title from the "title" argument and binds a PersonalPurchasesDetailAdapter
 * over the product list held by PersonalAreaFragment.
 */
package com.beldalin.business.fragments.personal_area_fragments.personal_area_purchases_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.personal_area_adapters.PersonalPurchasesDetailAdapter
import com.beldalin.business.fragments.personal_area_fragments.PersonalAreaFragment

class PersonalAreaPurchasesDetailFragment : Fragment() {
    private lateinit var toolbarTitleTv: TextView
    private lateinit var backBtn: ImageView
    private lateinit var recyclerPurchases: RecyclerView
    private lateinit var purchasesDetailAdapter: PersonalPurchasesDetailAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_personal_area_purchases_detail,
            container,
            false
        )

        toolbarTitleTv = view.findViewById(R.id.personal_area_purchases_detail_toolbar_title_tv)
        backBtn = view.findViewById(R.id.personal_area_purchases_detail_back_btn)
        recyclerPurchases = view.findViewById(R.id.personal_area_purchases_detail_recycler_products)

        // With no arguments or no "title" key this is null, and the title view is left without
        // text.
        val toolbarTitle = arguments?.getString("title")

        toolbarTitleTv.text = toolbarTitle

        recyclerPurchases.layoutManager = LinearLayoutManager(requireContext())
        // The list comes from PersonalAreaFragment.products as it stands when the view is created,
        // not from the arguments.
        purchasesDetailAdapter = PersonalPurchasesDetailAdapter(PersonalAreaFragment.products)
        recyclerPurchases.adapter = purchasesDetailAdapter

        // Pops back to whichever screen navigated here, such as the purchases pager.
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }
}
