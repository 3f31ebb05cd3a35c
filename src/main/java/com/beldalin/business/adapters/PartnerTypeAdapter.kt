/*
 * Lists catalog titles and, on a tap, hands the tapped catalog's title string to one listener
 * instead of a position. Each holder binds the title text and a click listener that captures the
 * model it was bound with.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.catalog_models.CatalogParentItemModel

class PartnerTypeAdapter(private val catalogs: List<CatalogParentItemModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onCatalogClickListener: OnCatalogClickListener? = null

    fun setOnCatalogClickListener(onCatalogClickListener: OnCatalogClickListener){
        this.onCatalogClickListener = onCatalogClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.partner_type_item, parent, false)
        return PartnerTypeViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PartnerTypeViewHolder){
            holder.bind(catalogs[position])
        }
    }

    override fun getItemCount(): Int {
        return catalogs.size
    }

    inner class PartnerTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleTv: TextView = itemView.findViewById(R.id.partner_type_item_title_tv)

        fun bind(catalog: CatalogParentItemModel){
            titleTv.text = catalog.title
            itemView.setOnClickListener {
                // The title comes from the bound model and not from a position, so it does not
                // depend on where the row sits when tapped; two catalogs with the same title send
                // the same string.
                onCatalogClickListener?.onCatalogClick(catalog.title)
            }
        }

    }

    interface OnCatalogClickListener{
        fun onCatalogClick(catalog: String)
    }

}
