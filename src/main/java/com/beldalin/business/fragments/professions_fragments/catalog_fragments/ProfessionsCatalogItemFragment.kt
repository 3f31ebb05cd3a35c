/*
 * Shows one catalog item screen titled from the "title" argument, reading a CatalogChildItemModel
 * from the "child_item" argument. A scroll listener hides the toolbar while the content is
 * scrolled down and shows it again near the top. The back button pops the navigation stack.
 */
package com.beldalin.business.fragments.professions_fragments.catalog_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.models.catalog_models.CatalogChildItemModel

class ProfessionsCatalogItemFragment: Fragment() {

    private lateinit var toolbar: RelativeLayout
    private lateinit var recyclerSubcatalog: RecyclerView
    private lateinit var backBtn: ImageView
    private lateinit var catalogTitle: TextView
    private lateinit var nestedScroll: NestedScrollView

    private var childItem: CatalogChildItemModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_goods_catalog_item, container, false)

        setupCatalogItems()

        toolbar = view.findViewById(R.id.goods_catalog_item_toolbar)
        recyclerSubcatalog = view.findViewById(R.id.goods_catalog_item_recycler_subcategories)
        backBtn = view.findViewById(R.id.goods_catalog_item_back_btn)
        catalogTitle = view.findViewById(R.id.goods_catalog_item_catalog_title)
        nestedScroll = view.findViewById(R.id.goods_catalog_item_nested_scroll)

        // getParcelable returns null when the key is missing, and a null arguments bundle also
        // leaves childItem null.
        childItem = arguments?.getParcelable<CatalogChildItemModel>("child_item")

        // A missing "title" argument sets the text to null, which the TextView shows as empty.
        catalogTitle.text = arguments?.getString("title")

        // Hide the toolbar once the content is scrolled past 150 px
        nestedScroll.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 150){
                toolbar.visibility = View.GONE
            }else{
                toolbar.visibility = View.VISIBLE
            }
        })

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    private fun setupCatalogItems(){

    }

}
