/*
 * Shows one services catalog entry picked on the catalog screen. onCreateView binds the
 * subcategory list, back button and title view, gives the list a vertical layout manager and reads
 * the "child_item" Parcelable from the arguments into childItem. The back button pops the
 * navigation stack.
 */
package com.beldalin.business.fragments.services_fragments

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
import com.beldalin.business.models.catalog_models.CatalogChildItemModel
import com.beldalin.business.models.catalog_models.CatalogItemModel

class ServicesCatalogItemFragment : Fragment() {
    private lateinit var recyclerSubcatalog: RecyclerView
    private lateinit var backBtn: ImageView
    private lateinit var catalogTitle: TextView
    private val catalogs = mutableListOf<CatalogItemModel>()
    /**
     * This stays null when the fragment is opened without a "child_item" argument, so any reader
     * has to handle the null case.
     */
    private var childItem: CatalogChildItemModel? = null
    private val filterTitles = mutableListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_goods_catalog_item, container, false)
        setupCatalogItems()
        recyclerSubcatalog = view.findViewById(R.id.goods_catalog_item_recycler_subcategories)
        backBtn = view.findViewById(R.id.goods_catalog_item_back_btn)
        catalogTitle = view.findViewById(R.id.goods_catalog_item_catalog_title)
        // The type parameter of getParcelable is inferred from childItem's declared type, and a
        // missing key or missing arguments both yield null.
        childItem = arguments?.getParcelable("child_item")
        recyclerSubcatalog.layoutManager = LinearLayoutManager(requireContext())

        backBtn.setOnClickListener { findNavController().popBackStack() }
        return view
    }

    private fun setupCatalogItems() {}
}
