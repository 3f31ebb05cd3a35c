/*
 * Lists catalog child items as plain title rows from a caller-owned list and reports the title of
 * a tapped row through OnLocationClickListener. The list is read directly on every bind and count,
 * so changes to it show only after the caller notifies the adapter.
 */
package com.beldalin.business.adapters.catalog_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.models.catalog_models.CatalogChildItemModel

class ChildCategoryAdapter(
    private val locations: MutableList<CatalogChildItemModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onLocationClickListener: OnLocationClickListener? = null

    fun setOnLocationClickListener(onLocationClickListener: OnLocationClickListener) {
        this.onLocationClickListener = onLocationClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.catalog_subcatalog_item, parent, false)
        return LocationChildViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LocationChildViewHolder) {
            holder.bind(locations[position])
        }
    }

    override fun getItemCount(): Int {
        return locations.size
    }

    inner class LocationChildViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val title: TextView = itemView.findViewById(R.id.catalog_subcatalog_item_title_tv)

        fun bind(location: CatalogChildItemModel) {
            title.text=location.title

            // The reported value is the text shown in the row, which bind set from the model
            // title. The listener is replaced on every bind, so a recycled view reports the item
            // it currently shows.
            itemView.setOnClickListener {
                onLocationClickListener?.onLocationClick(title.text.toString())
            }

        }
    }


    /**
     * Receives only the title string, not the model.
     */
    interface OnLocationClickListener {
        fun onLocationClick(location: String)
    }
}
