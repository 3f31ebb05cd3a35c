/*
 * Shows a list of sub-catalog strings, tints the first row with main_blue_color and forwards each
 * row tap with the tapped string and its adapter position through OnChildCatalogClickListener.
 * init copies the starting strings into tempItems, and filter rebuilds the live list from that
 * copy. setSubItems swaps in a different live list without touching the copy.
 */
package com.beldalin.business.adapters.catalog_adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R

class GoodsSubcatalogAdapter(
    subItems: MutableList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The live list on screen; filter clears and refills it in place, so it changes the list
     * object the caller passed in or handed to setSubItems.
     */
    private var subItems: MutableList<String> = subItems
    private var onCatalogClickListener: OnCatalogClickListener? = null
    private var onChildCatalogClickListener: OnChildCatalogClickListener? = null
    private val tempItems = mutableListOf<String>()

    init {
        tempItems.clear()
        tempItems.addAll(this.subItems)
    }

    fun setOnChildCatalogClickListener(onChildCatalogClickListener: OnChildCatalogClickListener) {
        this.onChildCatalogClickListener = onChildCatalogClickListener
    }

    fun setOnCatalogClickListener(onCatalogClickListener: OnCatalogClickListener) {
        this.onCatalogClickListener = onCatalogClickListener
    }

    /**
     * Replaces the shown list without refreshing tempItems, so a later filter draws from the
     * constructor's items again.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSubItems(subItems: List<String>) {
        this.subItems = subItems as MutableList<String>
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filter(text: String) {
        subItems.clear()
        tempItems.forEach {
            // Case-insensitive match that also drops the "Все товары" entry, so an empty text
            // keeps every other item. For example, "ca" over ["Все товары", "Cables", "Cases"]
            // leaves ["Cables", "Cases"].
            if (it.contains(text, ignoreCase = true) && it!="Все товары") {
                subItems.add(it)
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.catalog_subcatalog_item, parent, false)
        return GoodsSubcatalogViewHolder(view)
    }

    override fun getItemCount(): Int = subItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GoodsSubcatalogViewHolder) {
            holder.bind(subItems[position])
        }
    }

    inner class GoodsSubcatalogViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val title: TextView = itemView.findViewById(R.id.catalog_subcatalog_item_title_tv)
        /**
         * Captured once from the inflated layout so that a row moved off position 0 gets its
         * original colour back on rebind.
         */
        private val defaultTitleColors = title.textColors

        fun bind(subTitle: String) {
            title.text = subTitle

            // Colour is chosen by position, not content, so after a filter whichever item lands
            // first is tinted.
            if (this.bindingAdapterPosition == 0) {
                title.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.main_blue_color
                    )
                )
            } else {
                title.setTextColor(defaultTitleColors)
            }

            // bindingAdapterPosition is read at tap time, which gives the row's current index.
            itemView.setOnClickListener {
                onChildCatalogClickListener?.onChildCatalogClick(
                    subTitle, bindingAdapterPosition
                )
            }
        }
    }

    interface OnCatalogClickListener {
        fun onCatalogClickListener(title: String, position: Int)
    }

    interface OnChildCatalogClickListener {
        fun onChildCatalogClick(title: String, position: Int)
    }
}
