/*
 * Shows a list of plain text titles, one per row, with no click handling and no selection state.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R

/**
 * The list is kept as passed in and has no setter, so the row count only changes if the caller
 * changes that list and notifies the adapter.
 */
class FiltersTextAdapter(private val titles: List<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.filters_text_item, parent, false)
        return FiltersTextViewHolder(view)
    }

    override fun getItemCount(): Int {
        return titles.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FiltersTextViewHolder) holder.bind(titles[position])
    }

    inner class FiltersTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title = itemView.findViewById<TextView>(R.id.filters_text_title_tv)

        /**
         * The parameter shadows the TextView field, so this.title is needed to reach the view.
         */
        fun bind(title: String) {
            this.title.text = title
        }
    }
}
