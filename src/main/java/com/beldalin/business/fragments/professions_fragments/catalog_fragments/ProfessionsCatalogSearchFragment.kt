/*
 * Gathers every sub item string from every child of every parent catalog into one flat list,
 * rebuilt each time the view is created. The layout's search field, cancel label and recycler are
 * looked up, and only the cancel label gets a listener.
 */
package com.beldalin.business.fragments.professions_fragments.catalog_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.helpers.ProfessionsCatalogHelper

/**
 * Search screen built from ProfessionsCatalogHelper's catalogs. Cancel returns to the previous
 * screen.
 */
class ProfessionsCatalogSearchFragment : Fragment() {

    private lateinit var searchEt: EditText
    private lateinit var cancelTv: TextView
    private lateinit var recyclerCatalogs: RecyclerView

    private val subItems = mutableListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_education_catalog_search, container, false)

        searchEt = view.findViewById(R.id.education_catalog_search_search_et)
        cancelTv = view.findViewById(R.id.education_catalog_search_cancel_tv)
        recyclerCatalogs = view.findViewById(R.id.education_catalog_search_recycler_catalogs)

        val catalogs = ProfessionsCatalogHelper.getParentCatalogItems

        // Collect the sub items of every child catalog
        subItems.clear()
        // map is used only for its side effect, and its results are discarded. The order follows
        // the helper, parent by parent and then child by child, and duplicates are kept. For
        // children with [a, b] and [c], subItems becomes [a, b, c].
        catalogs.map { parentItem ->
            parentItem.children.map { childItem ->
                subItems.addAll(childItem.subItems)
            }
        }

        cancelTv.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

}
