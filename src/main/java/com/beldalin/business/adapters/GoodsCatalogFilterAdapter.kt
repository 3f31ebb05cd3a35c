/*
 * Shows filter titles where one row is highlighted with a red fill and white text, and the rest
 * have an outline and red text. lastPosition holds the highlighted index. Each bind first applies
 * the outlined style and then highlights the row if it matches. Tapping a different row rebinds
 * the old one, highlights the tapped one directly, and reports its title.
 */
package com.beldalin.business.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R

class GoodsCatalogFilterAdapter(private val filters: List<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The highlighted row; starts at 0, so the first row is highlighted at first.
     */
    private var lastPosition = 0
    /**
     * Cleared once the selected row has been bound.
     */
    private var isFirst: Boolean = true

    private var onFilterClickListener: OnFilterClickListener? = null

    fun setOnFilterClickListener(onFilterClickListener: OnFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.filters_text_item, parent, false)

        return GoodsCatalogFilterViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GoodsCatalogFilterViewHolder) holder.bind(filters[position])
    }

    inner class GoodsCatalogFilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title = itemView.findViewById<TextView>(R.id.filters_text_title_tv)

        fun bind(filter: String) {

            title.text = filter
            // The outlined style is reset on every bind because holders are recycled and could
            // still carry another row's highlight.
            title.setBackgroundResource(R.drawable.drawable_stroke_corner_divider_color)
            title.setTextColor(Color.parseColor("#F86D6D"))

            // adapterPosition is compared rather than the bound index. With the default of 0, the
            // first filter shows as selected before any tap.
            if (adapterPosition == lastPosition) {
                title.setBackgroundResource(R.drawable.drawable_corner_red_color)
                title.setTextColor(Color.WHITE)

                isFirst = false
            }

            itemView.setOnClickListener {
                // A tap on the row that is already highlighted does nothing and does not report
                // again.
                if (lastPosition != adapterPosition) {
                    // Rebinding the old row gives it the unselected style, since lastPosition has
                    // moved on by then.
                    if (lastPosition >= 0) notifyItemChanged(lastPosition)

                    lastPosition = adapterPosition
                    // The tapped row is restyled in place rather than rebound, so it changes at
                    // once.
                    title.setBackgroundResource(R.drawable.drawable_corner_red_color)
                    title.setTextColor(Color.WHITE)
                    // The title is reported rather than the position, so the listener does not
                    // need this adapter's list to look it up.
                    onFilterClickListener?.onFilterClick(filter)
                }
            }
        }
    }

    interface OnFilterClickListener {
        fun onFilterClick(title: String)
    }

}
