/*
 * Shows a searchable list of parent catalog categories as title rows with the flag icon hidden and
 * hands the tapped model itself to OnLocationClickListener. The constructor copies the given list
 * into tempLocations, and filter refills the caller's own list from that copy. The list passed in
 * therefore always holds the current filtered view.
 */
package com.beldalin.business.adapters.catalog_adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.models.catalog_models.CatalogParentItemModel

class ParentCategoryAdapter(
    private val locations: MutableList<CatalogParentItemModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val tempLocations = mutableListOf<CatalogParentItemModel>()
    private var onLocationClickListener: OnLocationClickListener? = null

    fun setOnLocationClickListener(onLocationClickListener: OnLocationClickListener) {
        this.onLocationClickListener = onLocationClickListener
    }

    init {
        // The snapshot is taken once, so items added to locations afterwards are dropped by the
        // next filter.
        tempLocations.clear()
        tempLocations.addAll(locations)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filter(text: String) {
        locations.clear()
        // Case-insensitive substring match on the title, so an empty text matches every title and
        // restores the full snapshot.
        locations.addAll(tempLocations.filter { it.title.contains(text, ignoreCase = true) })
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.location_item, parent, false)
        return ParentCategoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return locations.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ParentCategoryViewHolder) {
            holder.bind(locations[position])
        }
    }

    inner class ParentCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val locationTitle: TextView = itemView.findViewById(R.id.location_title_item)
        private val flagIv: ImageView = itemView.findViewById(R.id.location_item_flag_iv)

        fun bind(category: CatalogParentItemModel) {
            locationTitle.text = category.title
             // Hides the flag view of the location_item layout on every bind, so no category row
             // shows it.
             flagIv.visibility = View.GONE
            itemView.setOnClickListener {
                // Passes the whole model, so the receiver gets more than the title.
                onLocationClickListener?.onLocationCLick(category)
            }
        }
    }

    interface OnLocationClickListener {
        fun onLocationCLick(category: CatalogParentItemModel)
    }
}
