/*
 * Shows a two-level services catalog: parent categories from ServicesCatalogHelper in one list,
 * and the children of the selected parent in a second list. The parent click listener swaps the
 * child list and records the parent's index in parentClickedPosition. The child click listener
 * later reads that index to title the next screen. A child tap opens the item screen with the
 * parent title and the child as a Parcelable, or opens the order-creation screen when it is the
 * last child. setupCatalogs has to run before the adapters are built, because the child adapter
 * starts from catalogs[0].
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
import com.beldalin.business.adapters.catalog_adapters.CatalogParentAdapter
import com.beldalin.business.adapters.services_adapters.ServicesCatalogChildAdapter
import com.beldalin.business.helpers.ServicesCatalogHelper
import com.beldalin.business.models.catalog_models.CatalogChildItemModel
import com.beldalin.business.models.catalog_models.CatalogParentItemModel

class VacanciesCatalogFragment : Fragment() {

    private lateinit var recyclerCatalogParent : RecyclerView
    private lateinit var parentCatalogAdapter : CatalogParentAdapter
    private lateinit var recyclerCatalogChild : RecyclerView
    private lateinit var childCatalogAdapter : ServicesCatalogChildAdapter
    private lateinit var backBtn : ImageView
    private lateinit var toolbarTitleTv : TextView
    /**
     * Index into catalogs of the parent whose children are on screen. The child click handler
     * reads it to pick the title it passes on.
     */
    private var parentClickedPosition : Int = 0

    private val catalogs : MutableList<CatalogParentItemModel> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view : View = inflater.inflate(R.layout.fragment_goods_catalog, container, false)
        recyclerCatalogParent = view.findViewById(R.id.recycler_goods_catalog_parent)
        recyclerCatalogChild = view.findViewById(R.id.recycler_goods_catalog_child)
        backBtn = view.findViewById(R.id.goods_catalog_back_btn)
        toolbarTitleTv = view.findViewById(R.id.goods_catalog_title_tv)

        setupCatalogs()

        toolbarTitleTv.text = "Услуги"

        recyclerCatalogParent.layoutManager = LinearLayoutManager(requireContext())
        recyclerCatalogChild.layoutManager = LinearLayoutManager(requireContext())

        parentCatalogAdapter = CatalogParentAdapter(catalogs)

        // The child list starts with the first parent's children, so catalogs must not be empty
        // here or indexing throws. The stored position starts on the first parent as well.
        parentClickedPosition = 0
        childCatalogAdapter = ServicesCatalogChildAdapter(catalogs[0].children)

        recyclerCatalogParent.adapter = parentCatalogAdapter

        recyclerCatalogChild.adapter = childCatalogAdapter

        parentCatalogAdapter.setOnParentItemClickListener( object : CatalogParentAdapter.OnParentItemClickListener{
            override fun onParentItemClick(parentCatalog: CatalogParentItemModel, position : Int) {
                // A parent without children is ignored, so the child list and
                // parentClickedPosition both stay on the previously chosen parent and never
                // disagree.
                if(parentCatalog.children.isNotEmpty()) {
                    childCatalogAdapter.setupChildCatalog(parentCatalog.children)

                    this@VacanciesCatalogFragment.parentClickedPosition = position
                }
            }

        })

        childCatalogAdapter.setOnChildItemClickListener(object : ServicesCatalogChildAdapter.OnChildItemClickListener{
            override fun onChildItemClick(childItem: CatalogChildItemModel, position : Int) {
                val bundle : Bundle = Bundle()
                // The last child position is handled as a separate entry. With four children,
                // positions 0 to 2 open the item screen and position 3 opens order creation.
                if(position != childCatalogAdapter.childCatalogs.size - 1){
                    bundle.putString("title", catalogs[parentClickedPosition].title)
                    bundle.putParcelable("child_item", childItem)
                    findNavController().navigate(R.id.action_servicesCatalogFragment_to_servicesCatalogItemFragment, bundle)
                }
                else{
                    // The bundle goes out empty on this path, since neither the title nor the
                    // child is put into it.
                    findNavController().navigate(R.id.action_servicesCatalogFragment_to_servicesCreateOrderFragment, bundle)
                }
            }

        })

        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return view
    }

    /**
     * Clearing first keeps catalogs from doubling when onCreateView runs again for the same
     * fragment instance, for example after returning from the back stack.
     */
    private fun setupCatalogs(){
        catalogs.clear()
        catalogs.addAll(ServicesCatalogHelper.getParentCatalogItems)
    }
}
