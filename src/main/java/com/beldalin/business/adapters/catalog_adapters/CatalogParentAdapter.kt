/*
 * Draws the top-level catalog entries as tabs where one entry at a time is selected. Each row is
 * styled from its model's checked flag, and lastPosition remembers the index that was last
 * selected. A tap unchecks the remembered row, checks the tapped one and tells the listener. It
 * then calls notifyDataSetChanged, so every row is restyled from the flags. The first bind the
 * adapter performs marks that entry checked.
 */
package com.beldalin.business.adapters.catalog_adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.catalog_models.CatalogParentItemModel

class CatalogParentAdapter(private val parentCatalogs: List<CatalogParentItemModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnParentItemClickListener {
        fun onParentItemClick(parentCatalog: CatalogParentItemModel, position: Int)
    }

    private var onParentItemClickListener: OnParentItemClickListener? = null

    fun setOnParentItemClickListener(onParentItemClickListener: OnParentItemClickListener) {
        this.onParentItemClickListener = onParentItemClickListener
    }

    inner class CatalogParentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val linear: LinearLayout =
            itemView.findViewById(R.id.goods_catalog_parent_linear)
        private val item: TextView = itemView.findViewById(R.id.goods_catalog_parent_item_tv)

        fun bind(catalog: CatalogParentItemModel) {

            // The first bound entry starts out selected
            if (isFirst) {
                // isFirst belongs to the adapter, not to each holder, so only one bind in the
                // adapter's life sets a checked flag here.
                catalog.checked = true
                isFirst = false
            }

            item.setCompoundDrawablesWithIntrinsicBounds(0, catalog.imageRes, 0, 0)
            item.text = catalog.title

            // Checked rows get a white background with a darker text and icon tint, and other rows
            // get a grey background with a lighter tint. Both branches set all three properties
            // because holders are recycled.
            if (catalog.checked) {
                linear.setBackgroundColor(Color.WHITE)
                item.compoundDrawableTintList =
                    ColorStateList.valueOf(Color.parseColor("#383F4F"))
                item.setTextColor(Color.parseColor("#383F4F"))
            } else {
                linear.setBackgroundColor(Color.parseColor("#F6F6F6"))
                item.compoundDrawableTintList =
                    ColorStateList.valueOf(Color.parseColor("#979797"))
                item.setTextColor(Color.parseColor("#979797"))
            }

            itemView.setOnClickListener {
                // Clears the previous selection by index. Because lastPosition starts at 0, the
                // first tap unchecks row 0.
                parentCatalogs[lastPosition].checked = false
                parentCatalogs[adapterPosition].checked = true
                lastPosition = adapterPosition
                onParentItemClickListener?.onParentItemClick(catalog, adapterPosition)
                // This background and tint are applied to the tapped row at once. The rebind that
                // follows restyles every row from its checked flag.
                linear.setBackgroundColor(Color.WHITE)
                item.compoundDrawableTintList =
                    ColorStateList.valueOf(Color.parseColor("#FFA800"))
                notifyDataSetChanged()
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.goods_catalog_parent_item, parent, false)
        return CatalogParentViewHolder(view)
    }

    private var lastPosition = 0
    private var isFirst = true

    override fun getItemCount(): Int {
        return parentCatalogs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CatalogParentViewHolder) {
            holder.bind(parentCatalogs[position])
        }
    }


}
