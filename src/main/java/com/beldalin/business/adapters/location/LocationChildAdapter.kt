/*
 * Shows the villages and cities of one region as a flat list of titles, each with a prefix for its
 * type. The chosen title is reported through OnLocationClickListener. LocationWithVillageAdapter
 * creates one of these for each region row it binds and forwards its clicks upward.
 */
package com.beldalin.business.adapters.location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.models.LocationRegionModel

class LocationChildAdapter(private val locations: List<LocationRegionModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onLocationClickListener: OnLocationClickListener? = null
    private var oneSelected: Boolean = false
    private var checkedPos: Int = -1

    fun setOnLocationClickListener(onLocationClickListener: OnLocationClickListener) {
        this.onLocationClickListener = onLocationClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LocationChildViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.catalog_subcatalog_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LocationChildViewHolder)
            holder.bind(locations[position])
    }

    override fun getItemCount(): Int {
        return locations.size
    }

    inner class LocationChildViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title = itemView.findViewById<TextView>(R.id.catalog_subcatalog_item_title_tv)

        /**
         * Type "village" gets the prefix "с. " and type "city" gets "г. ". For example, a village
         * titled X shows "с. X".
         */
        fun bind(location: LocationRegionModel) {
            if (location.type == "village") {
                title.text = "с. ${location.title}"
            } else if (location.type == "city") {
                title.text = "г. ${location.title}"
            }

            // The listener receives the displayed text, prefix included, not the bare title. The
            // text is read from the TextView at click time.
            itemView.setOnClickListener {
                onLocationClickListener?.onLocationClick(title.text.toString())
            }
        }
    }

    interface OnLocationClickListener {
        fun onLocationClick(location: String)
    }
}
