/*
 * Sets up the education catalog search screen by binding the search field, the cancel text and the
 * results list. It rebuilds subItems from the sub items of every child of every parent catalog in
 * EducationCatalogHelper. Cancel pops the back stack.
 */
package com.beldalin.business.fragments.home_fragments.education.education_catalog_fragments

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
import com.beldalin.business.helpers.EducationCatalogHelper

class EducationCatalogSearchFragment : Fragment() {
    private lateinit var searchEt : EditText
    private lateinit var cancelTv: TextView
    private lateinit var recyclerCatalogs: RecyclerView
    private val subItems = mutableListOf<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_education_catalog_search, container, false)
        searchEt = view.findViewById(R.id.education_catalog_search_search_et)
        cancelTv = view.findViewById(R.id.education_catalog_search_cancel_tv)
        recyclerCatalogs = view.findViewById(R.id.education_catalog_search_recycler_catalogs)

        // Gather the sub items of every child catalog
        subItems.clear()
        // map is used here only to iterate, and its results are discarded. Order follows parent
        // order, then child order. For example, two parents each holding two children with three
        // sub items give 12 strings.
        EducationCatalogHelper.getParentCatalogItems.map{
            it.children.map {
                subItems.addAll(it.subItems)
            }
        }
        cancelTv.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }
}
