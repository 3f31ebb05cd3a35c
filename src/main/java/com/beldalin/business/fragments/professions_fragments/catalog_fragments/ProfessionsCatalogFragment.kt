/*
 * Shows a two-pane catalog: a parent list loaded from ProfessionsCatalogHelper and a child list
 * that is swapped to the children of whichever parent is tapped. The fragment shares two pieces of
 * state between its listeners: the catalogs list and the tapped parent position. Child taps,
 * catalog taps and "all" taps each navigate to educationCheckAllFragment, each with a different
 * set of bundle keys. setupCatalogs has to run before the adapters are built, because both
 * adapters and the first child list are taken from catalogs.
 */
package com.beldalin.business.fragments.professions_fragments.catalog_fragments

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
import com.beldalin.business.helpers.ProfessionsCatalogHelper
import com.beldalin.business.models.catalog_models.CatalogParentItemModel

class ProfessionsCatalogFragment: Fragment() {

    private lateinit var recyclerCatalogParent: RecyclerView
    private lateinit var recyclerCatalogChild: RecyclerView
    private lateinit var searchIv: ImageView
    private lateinit var backBtn: ImageView

    private lateinit var parentCatalogAdapter: CatalogParentAdapter
    private lateinit var childCatalogAdapter: CatalogChildAdapter

    /**
     * Filled by setupCatalogs. The same list instance is handed to the parent adapter, so it is
     * cleared and refilled rather than reassigned.
     */
    private val catalogs = mutableListOf<CatalogParentItemModel>()
    /**
     * Index into catalogs of the parent whose children the child adapter currently shows. Only the
     * parent click listener writes it, and only the "all" listener reads it.
     */
    private var parentClickedPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_goods_catalog, container, false)

        recyclerCatalogParent = view.findViewById(R.id.recycler_goods_catalog_parent)
        recyclerCatalogChild = view.findViewById(R.id.recycler_goods_catalog_child)
        searchIv = view.findViewById(R.id.goods_catalog_search_iv)
        backBtn = view.findViewById(R.id.goods_catalog_back_btn)

        // Must come before the adapters below, which read catalogs and index catalogs[0].
        setupCatalogs()

        recyclerCatalogParent.layoutManager = LinearLayoutManager(requireContext())
        recyclerCatalogChild.layoutManager = LinearLayoutManager(requireContext())

        parentCatalogAdapter = CatalogParentAdapter(catalogs)
        // Assumes the helper yields at least one parent; an empty list throws here. The child list
        // starts with the first parent's children, and the stored position with the first parent.
        parentClickedPosition = 0
        childCatalogAdapter = CatalogChildAdapter(catalogs[0].children, requireContext())

        recyclerCatalogParent.adapter = parentCatalogAdapter
        recyclerCatalogChild.adapter = childCatalogAdapter

        // Swaps the children inside the existing child adapter instead of building a new one, so
        // the child listeners registered below stay attached.
        parentCatalogAdapter.setOnParentItemClickListener(object: CatalogParentAdapter.OnParentItemClickListener{
            override fun onParentItemClick(parentCatalog: CatalogParentItemModel, position: Int) {
                childCatalogAdapter.setupChildCatalog(parentCatalog.children)
                parentClickedPosition = position
            }
        })

        childCatalogAdapter.setOnChildItemClickListener(object: CatalogChildAdapter.OnChildItemClickListener{
            override fun onChildItemClick(title: String, position: Int, parentTitle: String) {

                val bundle = Bundle()
                // Only the tapped child's title is sent. The position and parent title are
                // received but not put in the bundle.
                bundle.putString("child_category", title)
                findNavController().navigate(R.id.educationCheckAllFragment, bundle)

            }
        })

        childCatalogAdapter.setOnCatalogClickListener(object: CatalogChildAdapter.OnCatalogClickListener{
            override fun onCatalogClick(title: String, position: Int, parentTitle: String) {
                val bundle = Bundle()
                // The parent title goes under "category", and the tapped title itself is not sent.
                bundle.putString("category", parentTitle)

                val titles = arrayListOf<String>()

                // Every parent title except the first one is offered as a filter
                catalogs.forEachIndexed() { index, model ->
                    if (index != 0){
                        // For parents [A, B, C], filterTitles becomes [B, C], whichever catalog
                        // was tapped.
                        titles.add(model.title)
                    }
                }
                bundle.putStringArrayList("filterTitles", titles)


                findNavController().navigate(R.id.educationCheckAllFragment, bundle)
            }
        })

        childCatalogAdapter.setOnAllClickListener(object: CatalogChildAdapter.OnAllClickListener{
            // The titles come from the child adapter and are passed on unchanged as filterTitles.
            override fun onAllClick(titles: ArrayList<String>) {
                val bundle = Bundle()
                // Indexes with the stored position, so it names the parent whose children are
                // shown.
                bundle.putString("parent_category", catalogs[parentClickedPosition].title)
                bundle.putStringArrayList("filterTitles", titles)

                findNavController().navigate(R.id.educationCheckAllFragment, bundle)
            }
        })

        searchIv.setOnClickListener {
            findNavController().navigate(R.id.action_educationCatalogFragment_to_educationCatalogSearchFragment)
        }

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    private fun setupCatalogs(){
        // Clearing first keeps entries from doubling when onCreateView runs again on the same
        // fragment instance, for example after returning from the back stack.
        catalogs.clear()
        catalogs.addAll(ProfessionsCatalogHelper.getParentCatalogItems)
    }

}
