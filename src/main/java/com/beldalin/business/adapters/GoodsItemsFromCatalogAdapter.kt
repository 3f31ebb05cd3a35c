/*
 * Shows catalog parent items as rows with a title and an optional image, and reports row taps by
 * position to one optional listener. The item list is fixed at construction, and the adapter has
 * no method that changes it. RecyclerView calls getItemCount, then onCreateViewHolder to inflate a
 * row, then onBindViewHolder to fill it. Each holder reads the adapter's listener only when a tap
 * happens, so a listener set after rows exist still receives their clicks.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.beldalin.business.R
import com.beldalin.business.models.catalog_models.CatalogParentItemModel

class GoodsItemsFromCatalogAdapter(private val catalogItems: List<CatalogParentItemModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called; the safe call in the click handler makes
     * taps do nothing while it is null.
     */
    private var onItemClickListener: OnItemClickListener? = null



    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.items_from_catalog_item, parent, false)

        return ItemsFromCatalogViewHolder(view)
    }

    override fun getItemCount(): Int {
        return catalogItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns ItemsFromCatalogViewHolder, so this check always
        // passes and serves as the cast.
        if (holder is ItemsFromCatalogViewHolder) {
            holder.bind(catalogItems[position])
        }
    }

    inner class ItemsFromCatalogViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: ShapeableImageView
        private val title: TextView

        init {
            image = itemView.findViewById(R.id.items_from_catalog_image)
            title = itemView.findViewById(R.id.items_from_catalog_title)

            // Attached once per holder rather than on every bind; adapterPosition is read at tap
            // time, so a recycled holder reports its current row, or NO_POSITION (-1) while it is
            // unbound.
            itemView.setOnClickListener {
                this@GoodsItemsFromCatalogAdapter.onItemClickListener?.onItemClick(adapterPosition)
            }
        }

        fun bind(catalogItemModel: CatalogParentItemModel) {
            title.text = catalogItemModel.title
            // An imageRes of 0 means no image; the drawable is cleared so a recycled row does not
            // keep the previous item's picture.
            if (catalogItemModel.imageRes != 0) {
                image.setImageResource(catalogItemModel.imageRes)
            } else {
                image.setImageDrawable(null)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
