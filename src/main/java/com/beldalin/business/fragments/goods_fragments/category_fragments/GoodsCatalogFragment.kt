/*
 * Shows a two-pane goods catalog, with one list of parent catalogs and one list of the children of
 * the selected parent. Each time the view is created, the parent list is refilled from
 * GoodsCatalogHelper. The child list starts with the first parent's children, and a click on a
 * parent swaps the child adapter's data. The search icon navigates to the search screen, and the
 * back icon pops the navigation back stack.
 */
package com.beldalin.business.fragments.goods_fragments.category_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.catalog_adapters.CatalogChildAdapter
import com.beldalin.business.adapters.catalog_adapters.CatalogParentAdapter
import com.beldalin.business.helpers.GoodsCatalogHelper
import com.beldalin.business.models.catalog_models.CatalogChildItemModel
import com.beldalin.business.models.catalog_models.CatalogParentItemModel

class GoodsCatalogFragment : Fragment() {

    /**
     * Passed to the parent adapter in onCreateView, so it has to be filled by setupCatalogs before
     * that adapter is built.
     */
    private val catalogs: MutableList<CatalogParentItemModel> = mutableListOf()

    private lateinit var parentCatalogAdapter: CatalogParentAdapter
    private lateinit var childCatalogAdapter: CatalogChildAdapter

    private lateinit var recyclerCatalogParent: RecyclerView
    private lateinit var recyclerCatalogChild: RecyclerView

    private lateinit var searchIv: ImageView
    private lateinit var backBtn: ImageView

    /**
     * Index of the parent last clicked in the parent list; it is set by the click listener and set
     * back to 0 in onResume.
     */
    private var parentClickedPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(
            R.layout.fragment_goods_catalog, container, false
        )

        recyclerCatalogParent = rootView.findViewById(R.id.recycler_goods_catalog_parent)
        recyclerCatalogChild = rootView.findViewById(R.id.recycler_goods_catalog_child)

        searchIv = rootView.findViewById(R.id.goods_catalog_search_iv)
        backBtn = rootView.findViewById(R.id.goods_catalog_back_btn)

        // Must run before catalogs[0] is read below, because until then the list is empty.
        setupCatalogs()

        recyclerCatalogParent.layoutManager = LinearLayoutManager(requireContext())
        recyclerCatalogChild.layoutManager = LinearLayoutManager(requireContext())

        // The child pane opens on the first parent's children, so the helper must supply at least
        // one parent catalog or this index throws IndexOutOfBoundsException.
        val firstChildren: List<CatalogChildItemModel> = catalogs[0].children

        parentCatalogAdapter = CatalogParentAdapter(catalogs)
        childCatalogAdapter = CatalogChildAdapter(firstChildren, requireContext())

        recyclerCatalogParent.adapter = parentCatalogAdapter
        recyclerCatalogChild.adapter = childCatalogAdapter

        parentCatalogAdapter.setOnParentItemClickListener(object :
            CatalogParentAdapter.OnParentItemClickListener {

            override fun onParentItemClick(parentCatalog: CatalogParentItemModel, position: Int) {
                // Replaces the child list with the clicked parent's children, as the parent holds them.
                childCatalogAdapter.setupChildCatalog(parentCatalog.children)

                // Keeps the position reported by the parent adapter alongside the child data it
                // swapped in.
                parentClickedPosition = position
            }

        })

        searchIv.setOnClickListener {
            findNavController().navigate(
                R.id.action_goodsCatalogFragment_to_goodsCatalogSearchFragment
            )
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return rootView
    }

    private fun setupCatalogs() {
        // onCreateView runs again whenever the view is recreated, for example after returning from
        // the search screen, while this fragment's list survives; clearing first keeps the parents
        // from being appended a second time.
        catalogs.clear()

        catalogs.addAll(GoodsCatalogHelper.getParentCatalogItems)
    }
    override fun onResume() {
        super.onResume()

        parentClickedPosition = 0 // reset to the first parent catalog
    }
}
