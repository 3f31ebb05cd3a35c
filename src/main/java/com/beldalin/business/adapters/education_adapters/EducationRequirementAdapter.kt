/*
 * Shows a fixed list of requirement strings, one text row per entry, with no click handling.
 */
package com.beldalin.business.adapters.education_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R

/**
 * The list is read-only and no method replaces it, so the item count never changes after
 * construction.
 */
class EducationRequirementAdapter(private val requirements: List<String>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EducationRequirementViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.education_product_requirement_item, parent, false))
    }

    override fun getItemCount(): Int {
        return requirements.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only EducationRequirementViewHolder is ever created, so this check always passes.
        if (holder is EducationRequirementViewHolder){
            holder.bind(requirements[position])
        }
    }
    inner class EducationRequirementViewHolder(view:View): RecyclerView.ViewHolder(view){

        private val titleTv = itemView.findViewById<TextView>(
            R.id.education_product_requirement_title_tv)

        /**
         * Each string is shown exactly as given. An empty string gives a blank row.
         */
        fun bind(requirement: String){
            titleTv.text = requirement
        }
    }
}
