/*
 * Lists catalog categories in a vertical RecyclerView and opens the category creation form from a
 * text button. The list is filled with fixed sample entries in onCreateView and then handed to
 * CatalogCategoryAdapter, which draws the rows.
 */
package com.beldalin.business.fragments.goods_fragments.catalog_fragments.category_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.CatalogCategoryAdapter
import com.beldalin.business.models.CatalogCategoryModel

class CatalogCategoryFragment : Fragment() {
    private lateinit var recyclerCategories: RecyclerView
    private lateinit var createTv: TextView
    private lateinit var categoryAdapter: CatalogCategoryAdapter
    /**
     * Held as a field, the list outlives the view, so it persists when the fragment's view is
     * destroyed and recreated, for example on coming back from the create screen.
     */
    private val categories = ArrayList<CatalogCategoryModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_catalog_category, container, false)
        recyclerCategories = view.findViewById(R.id.catalog_category_recycler_categories)
        createTv = view.findViewById(R.id.catalog_category_create_tv)

        // Clearing before refilling keeps the list at seven entries; without it, each recreation
        // of the view would append another seven to the ones already there.
        categories.clear()
        setupCategories()
        recyclerCategories.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is built after setupCategories, so it receives the list already filled.
        categoryAdapter = CatalogCategoryAdapter(categories)
        recyclerCategories.adapter = categoryAdapter


        createTv.setOnClickListener {
            findNavController().navigate(R.id.catalogCategoryCreateFragment)
        }

        return view
    }

    /**
     * Adds seven entries with the same category path, three with the status Активен and four with
     * Неактивен; nothing here reads from storage or the network.
     */
    private fun setupCategories() {
        categories.add(
            CatalogCategoryModel(
                "Косметика » ALLEGRINI » Натуральная серия",
                "Активен"
            )
        )

        categories.add(
            CatalogCategoryModel(
                "Косметика » ALLEGRINI » Натуральная серия",
                "Активен"
            )
        )
        categories.add(
            CatalogCategoryModel(
                "Косметика » ALLEGRINI » Натуральная серия",
                "Неактивен"
            )
        )
        categories.add(
            CatalogCategoryModel(
                "Косметика » ALLEGRINI » Натуральная серия",
                "Неактивен"
            )
        )
        categories.add(
            CatalogCategoryModel(
                "Косметика » ALLEGRINI » Натуральная серия",
                "Неактивен"
            )
        )

        categories.add(
            CatalogCategoryModel(
                "Косметика » ALLEGRINI » Натуральная серия",
                "Активен"
            )
        )
        categories.add(
            CatalogCategoryModel(
                "Косметика » ALLEGRINI » Натуральная серия",
                "Неактивен"
            )
        )
    }
}
