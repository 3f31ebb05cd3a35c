/*
 * Shows a searchable list of catalog entries and reports taps by position. The list passed to the
 * constructor is the one the adapter displays, and filter rewrites it in place. mSource keeps a
 * snapshot taken at construction, and filter always draws from that full set. A tap passes the
 * holder's adapter position to the registered listener, so after filtering that index refers to
 * the filtered list, not to mSource.
 */
package com.beldalin.business.adapters.catalog_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.catalog_models.CatalogItemModel

class CatalogAdapter(private val catalogs: ArrayList<CatalogItemModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Filled only in init, so entries added to the constructor list later never reappear after a
     * filter.
     */
    private val mSource = arrayListOf<CatalogItemModel>()

    init {
        mSource.addAll(catalogs)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    inner class CatalogViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val title: TextView = itemView.findViewById(R.id.catalog_item_title)
        private val description: TextView = itemView.findViewById(R.id.catalog_item_description)
        private val arrow: ImageView = itemView.findViewById(R.id.catalog_item_arrow)

        init {
            itemView.setOnClickListener {
                onItemClickListener?.onItemClick(adapterPosition)
            }
        }

        fun bind(catalogItem: CatalogItemModel) {
            title.text = catalogItem.title
            description.text = catalogItem.description
            // An empty description hides both the description and the arrow. Holders are recycled,
            // so the else branch has to make both visible again.
            if (catalogItem.description == "") {
                description.visibility = View.GONE
                arrow.visibility = View.GONE
            } else {
                description.visibility = View.VISIBLE
                arrow.visibility = View.VISIBLE
            }
        }

    }

    // Rebuilds the visible list from the full source, matching titles case-insensitively
    fun filter(query: String) {
        // Clears the caller's list itself, because getItemCount and onBindViewHolder read that
        // same list.
        catalogs.clear()
        if (query == "") {
            catalogs.addAll(mSource)
            notifyDataSetChanged()
            return
        }
        for (item in mSource) {
            // Case-insensitive substring match: with titles Apple, Banana and Grape, the query
            // "AP" keeps Apple and Grape.
            if (item.title.contains(query, true)) {
                catalogs.add(item)
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.catalog_item, parent, false)
        return CatalogViewHolder(view)
    }

    override fun getItemCount(): Int {
        return catalogs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CatalogViewHolder) {
            holder.bind(catalogs[position])
        }
    }
}
