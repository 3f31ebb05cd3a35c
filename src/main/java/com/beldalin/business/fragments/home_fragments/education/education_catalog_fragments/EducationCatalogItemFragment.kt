/*
 * Shows one catalog item screen, taking its heading from the "title" argument and a parcelable
 * from "child_item". A scroll listener on the nested scroll view hides or shows the toolbar
 * depending on scroll depth. The back button pops the back stack.
 */
package com.beldalin.business.fragments.home_fragments.education.education_catalog_fragments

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

class EducationCatalogItemFragment : Fragment() {
    private lateinit var toolbar: RelativeLayout
    private lateinit var recyclerSubcatalog: RecyclerView
    private lateinit var backBtn: ImageView
    private lateinit var catalogTitle: TextView
    private lateinit var nestedScroll: NestedScrollView

    private var childItem: CatalogChildItemModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_goods_catalog_item, container, false)
        setupCatalogItems()
        toolbar = view.findViewById(R.id.goods_catalog_item_toolbar)
        recyclerSubcatalog = view.findViewById(R.id.goods_catalog_item_recycler_subcategories)
        backBtn = view.findViewById(R.id.goods_catalog_item_back_btn)
        catalogTitle = view.findViewById(R.id.goods_catalog_item_catalog_title)
        nestedScroll = view.findViewById(R.id.goods_catalog_item_nested_scroll)

        // getParcelable gives null when the argument or the bundle is absent, and childItem then
        // stays null.
        childItem = arguments?.getParcelable("child_item")

        // A missing "title" sets null, which a TextView shows as empty text.
        catalogTitle.text = arguments?.getString("title")

        // Hide the toolbar once the content is scrolled past 150px
        nestedScroll.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY>150){
                // GONE also removes the toolbar's space from the layout, not just its drawing.
                toolbar.visibility = View.GONE
            }
            else{
                toolbar.visibility = View.VISIBLE
            }
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return view
    }

    private fun setupCatalogItems(){

    }
}
