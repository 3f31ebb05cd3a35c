/*
 * Fills a RecyclerView with a list of plain strings, one TextView per row, with no click handling
 * or view types.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R

/**
 * Row count is exactly advantages.size, and an empty list shows no rows.
 */
class AdvantagesAdapter(private val advantages: List<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.education_product_advantages_item, parent, false)
        return AdvantagesViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return advantages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AdvantagesViewHolder -> {
                // The holder check lets other holder types pass through unbound, though
                // onCreateViewHolder only ever makes AdvantagesViewHolder.
                holder.bind(advantages[position])
            }
        }
    }

    inner class AdvantagesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val titleTv: TextView = itemView.findViewById(R.id.education_product_advantages_title_tv)

        fun bind(title: String) {
            titleTv.text = title
        }
    }


}
