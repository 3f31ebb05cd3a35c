/*
 * Shows the education catalog as two lists: parent categories, and the children of whichever
 * parent was last tapped. The parent list is copied from EducationCatalogHelper into catalogs
 * before either adapter is built. The child adapter starts with the first parent's children and is
 * refilled on each parent tap, which also records parentClickedPosition. Every child-level click
 * opens educationCheckAllFragment, each with its own bundle keys: "child_category"; "category"
 * with "filterTitles"; or "parent_category" with "filterTitles". The search icon opens the search
 * screen, and the back button pops the back stack.
 */
package com.beldalin.business.fragments.home_fragments.education.education_catalog_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.adapters.catalog_adapters.CatalogChildAdapter
import com.beldalin.business.adapters.catalog_adapters.CatalogParentAdapter
import com.beldalin.business.helpers.EducationCatalogHelper
import com.beldalin.business.models.catalog_models.CatalogParentItemModel

class EducationCatalogFragment : Fragment() {
    /**
     * Filled only by setupCatalogs. It is read by the parent adapter, by the filter list built on
     * a catalog click, and by the title lookup on an "all" click.
     */
    private val catalogs = mutableListOf<CatalogParentItemModel>()
    private lateinit var parentCatalogAdapter: CatalogParentAdapter
    private lateinit var childCatalogAdapter: CatalogChildAdapter
    /**
     * Index of the last tapped parent, read by the "all" handler. It is reset to 0 because the
     * child list always opens on the first parent.
     */
    private var parentClickedPosition = 0

    private lateinit var recyclerCatalogParent: RecyclerView
    private lateinit var recyclerCatalogChild: RecyclerView
    private lateinit var searchIv: ImageView
    private lateinit var backBtn: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_goods_catalog, container, false)

        recyclerCatalogParent = view.findViewById(R.id.recycler_goods_catalog_parent)
        recyclerCatalogChild = view.findViewById(R.id.recycler_goods_catalog_child)
        searchIv = view.findViewById(R.id.goods_catalog_search_iv)
        backBtn = view.findViewById(R.id.goods_catalog_back_btn)
        // Must run before the adapters are created, since the parent adapter and the
        // first-children lookup both read catalogs.
        setupCatalogs()
        recyclerCatalogParent.layoutManager = LinearLayoutManager(requireContext())
        recyclerCatalogChild.layoutManager = LinearLayoutManager(requireContext())
        parentCatalogAdapter = CatalogParentAdapter(catalogs)
        parentClickedPosition = 0
        // Needs at least one parent catalog. An empty helper list makes get(0) throw
        // IndexOutOfBoundsException.
        val firstChildren = catalogs.get(0).children
        childCatalogAdapter = CatalogChildAdapter(firstChildren, requireContext())
        recyclerCatalogParent.adapter = parentCatalogAdapter
        recyclerCatalogChild.adapter = childCatalogAdapter
        parentCatalogAdapter.setOnParentItemClickListener(object : CatalogParentAdapter.OnParentItemClickListener{
            override fun onParentItemClick(parentCatalog: CatalogParentItemModel, position: Int) {
                // The same child adapter instance is refilled rather than replaced, so the click
                // listeners registered below stay attached.
                childCatalogAdapter.setupChildCatalog(parentCatalog.children)
                parentClickedPosition = position
            }
        })
        childCatalogAdapter.setOnChildItemClickListener(object : CatalogChildAdapter.OnChildItemClickListener{
            override fun onChildItemClick(title: String, position: Int, parentTitle: String){
                // Only the tapped child's title is forwarded to the next screen.
                val bundle = bundleOf("child_category" to title)
                findNavController().navigate(R.id.educationCheckAllFragment,bundle)
            }
        })
        childCatalogAdapter.setOnCatalogClickListener(object : CatalogChildAdapter.OnCatalogClickListener{
            override fun onCatalogClick(title: String, position: Int, parentTitle: String) {
                val bundle = Bundle()
                // parentTitle comes from the child adapter, not from catalogs.
                bundle.putString("category", parentTitle)
                // Every catalog title except the first one is offered as a filter
                val filterItems = arrayListOf<String>()
                // For example, parents [A, B, C] give filterTitles [B, C].
                catalogs.forEachIndexed { index, catalogParentItemModel ->
                    if (index!=0){
                        filterItems.add(catalogParentItemModel.title)
                    }
                }
                bundle.putStringArrayList("filterTitles", filterItems)

                findNavController().navigate(R.id.educationCheckAllFragment, bundle)
            }
        })
        childCatalogAdapter.setOnAllClickListener(object : CatalogChildAdapter.OnAllClickListener{
            override fun onAllClick(titles: ArrayList<String>) {
                (bundleOf("parent_category" to catalogs[parentClickedPosition].title)).apply {
                    putStringArrayList("filterTitles", titles)
                    findNavController().navigate(R.id.educationCheckAllFragment, this)
                }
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
        // catalogs is a fragment field that outlives the view. Clearing it first keeps a recreated
        // view from holding the helper items twice.
        catalogs.clear()
        catalogs.addAll(EducationCatalogHelper.getParentCatalogItems)
    }

    override fun onResume() {
        super.onResume()
    }
}
