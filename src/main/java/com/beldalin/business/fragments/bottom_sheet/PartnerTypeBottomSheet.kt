/*
 * Shows the parent catalog items of one of three catalogs, chosen by a type string kept in the
 * fragment's arguments, and forwards the tapped item to a registered listener. onCreateView reads
 * the type, fills a list from the matching helper and hands it to a PartnerTypeAdapter. The
 * adapter's click callback calls this sheet's listener and then dismisses. An unknown type shows a
 * toast and leaves the list empty.
 */
package com.beldalin.business.fragments.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldalin.business.R
import com.beldalin.business.adapters.PartnerTypeAdapter
import com.beldalin.business.helpers.EducationCatalogHelper
import com.beldalin.business.helpers.GoodsCatalogHelper
import com.beldalin.business.helpers.ProfessionsCatalogHelper
import com.beldalin.business.models.catalog_models.CatalogParentItemModel

class PartnerTypeBottomSheet() : BottomSheetDialogFragment() {
    // The framework recreates a sheet through its no-argument constructor, so what the sheet
    // shows is kept in its arguments.
    constructor(type: String) : this() {
        arguments = bundleOf("type" to type)
    }
    /**
     * Read on each access: requireArguments throws if the sheet has no arguments, and the !!
     * throws if the bundle holds no "type".
     */
    private val type get() = requireArguments().getString("type")!!

    private lateinit var recyclerCatalogs: RecyclerView
    private lateinit var partnerTypeAdapter: PartnerTypeAdapter

    private var onCategoryClickListener: OnCategoryClickListener? = null

    fun setOnCategoryClickListener(onCategoryClickListener: OnCategoryClickListener) {
        this.onCategoryClickListener = onCategoryClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.bottom_sheet_partner_type, container, false)
        recyclerCatalogs = view.findViewById(R.id.partner_type_recycler_catalogs)

        // The adapter gets a fresh list filled by the branch matching the type; for "goods" it
        // holds the goods helper's parent items, and for any other unknown value it stays empty.
        val catalogs = ArrayList<CatalogParentItemModel>()
        when (type) {
            "education" -> catalogs.addAll(EducationCatalogHelper.getParentCatalogItems)
            "goods" -> catalogs.addAll(GoodsCatalogHelper.getParentCatalogItems)
            "professions" -> catalogs.addAll(ProfessionsCatalogHelper.getParentCatalogItems)
            else -> Toast.makeText(requireContext(), "Type error", Toast.LENGTH_SHORT).show()
        }

        recyclerCatalogs.layoutManager = LinearLayoutManager(requireContext())
        partnerTypeAdapter = PartnerTypeAdapter(catalogs)
        recyclerCatalogs.adapter = partnerTypeAdapter

        // The adapter reports the tapped item's catalog string, which is passed on as the title;
        // this@PartnerTypeBottomSheet is needed because a plain this would be the anonymous
        // listener object.
        partnerTypeAdapter.setOnCatalogClickListener(object : PartnerTypeAdapter.OnCatalogClickListener {
            override fun onCatalogClick(catalog: String) {
                onCategoryClickListener?.onCategoryClick(catalog)
                this@PartnerTypeBottomSheet.dismiss()
            }
        })

        return view
    }

    interface OnCategoryClickListener {
        fun onCategoryClick(title: String)
    }
}
