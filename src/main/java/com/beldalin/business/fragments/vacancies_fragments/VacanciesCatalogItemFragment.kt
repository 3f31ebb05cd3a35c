/*
 * Builds the subcategory screen for one catalog child. It inflates the layout, reads the child
 * passed under "child_item", gives the recycler a vertical LinearLayoutManager and wires the back
 * button to pop the navigation stack.
 */
package com.beldalin.business.fragments.vacancies_fragments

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

class VacanciesCatalogItemFragment : Fragment() {

    private lateinit var recyclerSubcatalog : RecyclerView
    private lateinit var backBtn : ImageView
    private lateinit var catalogTitle : TextView

    private val catalogs : MutableList<CatalogItemModel> = mutableListOf()
    private val filterTitles : MutableList<String> = mutableListOf()

    /**
     * Null until onCreateView reads the arguments, and it stays null when there are no arguments
     * or no "child_item" entry.
     */
    private var childItem : CatalogChildItemModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view : View = inflater.inflate(R.layout.fragment_goods_catalog_item, container, false)

        setupCatalogItems()

        recyclerSubcatalog = view.findViewById(R.id.goods_catalog_item_recycler_subcategories)
        backBtn = view.findViewById(R.id.goods_catalog_item_back_btn)
        catalogTitle = view.findViewById(R.id.goods_catalog_item_catalog_title)

        // Uses the same "child_item" key that the catalog screen's child click puts its
        // CatalogChildItemModel under.
        childItem = arguments?.getParcelable("child_item")

        recyclerSubcatalog.layoutManager = LinearLayoutManager(requireContext())

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    private fun setupCatalogItems(){
    }

}
