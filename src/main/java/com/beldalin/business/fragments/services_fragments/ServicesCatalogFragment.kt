/*
 * Shows a two-pane services catalog: the upper list holds the parent groups from
 * ServicesCatalogHelper, and the lower list shows the children of the selected parent. It reuses
 * the goods catalog layout and sets the toolbar title to "Услуги". The catalog has to be loaded
 * before the adapters are built. Clicking a parent that has children swaps the child list and
 * records that parent's index. Clicking a child then opens the create-order screen for the last
 * entry, or the item screen for any other entry, passing the recorded parent's title and the
 * child.
 */
package com.beldalin.business.fragments.services_fragments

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
import com.beldalin.business.adapters.catalog_adapters.CatalogParentAdapter
import com.beldalin.business.adapters.services_adapters.ServicesCatalogChildAdapter
import com.beldalin.business.helpers.ServicesCatalogHelper
import com.beldalin.business.models.catalog_models.CatalogChildItemModel
import com.beldalin.business.models.catalog_models.CatalogParentItemModel

class ServicesCatalogFragment : Fragment() {
    private lateinit var recyclerCatalogParent: RecyclerView
    private lateinit var recyclerCatalogChild: RecyclerView
    private lateinit var parentCatalogAdapter: CatalogParentAdapter
    private lateinit var childCatalogAdapter: ServicesCatalogChildAdapter
    private lateinit var backBtn: ImageView
    private lateinit var toolbarTitleTv: TextView
    /**
     * This list is refilled on every onCreateView by setupCatalogs, so a recreated view starts
     * from the helper's list and not from entries left over from before.
     */
    private val catalogs: MutableList<CatalogParentItemModel> = mutableListOf()
    /**
     * This is the index in catalogs of the parent whose children are currently shown; the child
     * click listener reads it to choose the title it sends on.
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
        backBtn = view.findViewById(R.id.goods_catalog_back_btn)
        toolbarTitleTv = view.findViewById(R.id.goods_catalog_title_tv)
        // This has to run before the adapters are built, because the child adapter below reads
        // catalogs[0].
        setupCatalogs()
        toolbarTitleTv.text = "Услуги"
        recyclerCatalogParent.layoutManager = LinearLayoutManager(requireContext())
        recyclerCatalogChild.layoutManager = LinearLayoutManager(requireContext())
        parentCatalogAdapter = CatalogParentAdapter(catalogs)
        // setupCatalogs must have filled at least one parent before this line, or catalogs[0]
        // throws; the child list starts on the first parent's children, and so does the stored
        // position.
        parentClickedPosition = 0
        childCatalogAdapter = ServicesCatalogChildAdapter(catalogs[0].children)
        recyclerCatalogParent.adapter = parentCatalogAdapter
        recyclerCatalogChild.adapter = childCatalogAdapter
        parentCatalogAdapter.setOnParentItemClickListener(object :
            CatalogParentAdapter.OnParentItemClickListener {
            override fun onParentItemClick(
                parentCatalog: CatalogParentItemModel,
                position: Int
            ) {
                // A parent with no children is ignored. The child list and the stored position
                // then stay on the previous parent, so the title sent on still matches the
                // children on screen.
                if (parentCatalog.children.isNotEmpty()) {
                    childCatalogAdapter.setupChildCatalog(parentCatalog.children)
                    parentClickedPosition = position
                }
            }
        })
        childCatalogAdapter.setOnChildItemClickListener(object :
            ServicesCatalogChildAdapter.OnChildItemClickListener {
            override fun onChildItemClick(childItem: CatalogChildItemModel, position: Int) {
                val bundle = Bundle()
                // The last entry of the child list shown right now leads to order creation. With
                // four children, for example, position 3 opens the create-order screen with an
                // empty bundle, and positions 0 to 2 open the item screen.
                if (position == childCatalogAdapter.childCatalogs.size - 1) {
                    findNavController().navigate(
                        R.id.action_servicesCatalogFragment_to_servicesCreateOrderFragment,
                        bundle
                    )
                } else {
                    // The title comes from the stored parent and not from the child, so the item
                    // screen is headed with the name of the group the child belongs to.
                    bundle.putString("title", catalogs[parentClickedPosition].title)
                    bundle.putParcelable("child_item", childItem)
                    findNavController().navigate(
                        R.id.action_servicesCatalogFragment_to_servicesCatalogItemFragment,
                        bundle
                    )
                }
            }
        })
        backBtn.setOnClickListener { findNavController().popBackStack() }
        return view
    }

    private fun setupCatalogs() {
        // Clearing first stops the helper's items from being added a second time when the view is
        // created again.
        catalogs.clear()
        catalogs.addAll(ServicesCatalogHelper.getParentCatalogItems)
    }
}
