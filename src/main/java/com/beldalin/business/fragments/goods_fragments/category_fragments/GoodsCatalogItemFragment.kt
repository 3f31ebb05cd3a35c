/*
 * Shows one catalog entry. It reads a title string and a parcelable child item from the fragment
 * arguments and puts the title into the catalog title view. It hides the toolbar while the nested
 * scroll view is scrolled down more than 150 pixels and shows it again otherwise. The back icon
 * pops the navigation back stack.
 */
package com.beldalin.business.fragments.goods_fragments.category_fragments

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

class GoodsCatalogItemFragment : Fragment() {

    /**
     * Stays null when there are no arguments or they hold no "child_item" entry.
     */
    private var childItem: CatalogChildItemModel? = null

    private lateinit var recyclerSubcatalog: RecyclerView

    private lateinit var backBtn: ImageView

    private lateinit var toolbar: RelativeLayout
    private lateinit var catalogTitle: TextView
    private lateinit var nestedScroll: NestedScrollView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(
            R.layout.fragment_goods_catalog_item, container, false
        )

        setupCatalogItems()

        toolbar = rootView.findViewById(R.id.goods_catalog_item_toolbar)
        recyclerSubcatalog = rootView.findViewById(R.id.goods_catalog_item_recycler_subcategories)

        backBtn = rootView.findViewById(R.id.goods_catalog_item_back_btn)


        catalogTitle = rootView.findViewById(R.id.goods_catalog_item_catalog_title)
        nestedScroll = rootView.findViewById(R.id.goods_catalog_item_nested_scroll)

        // The keys "child_item" and "title" must match the ones the navigating screen puts into
        // the argument Bundle; with no arguments, both reads give null.
        childItem = arguments?.getParcelable("child_item")

        catalogTitle.text = arguments?.getString("title")

        // The listener fires on every scroll change, so the toolbar is re-checked in both
        // directions: scrollY 151 hides it, and scrolling back to 150 or less shows it again.
        nestedScroll.setOnScrollChangeListener(
            View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (scrollY > 150) {
                    toolbar.visibility = View.GONE // Hide the toolbar
                } else {
                    toolbar.visibility = View.VISIBLE // Show the toolbar
                }
            })

        backBtn.setOnClickListener {
            // Returns to whichever destination opened this screen.
            findNavController().popBackStack()
        }

        return rootView
    }

    private fun setupCatalogItems() {
    }
}
