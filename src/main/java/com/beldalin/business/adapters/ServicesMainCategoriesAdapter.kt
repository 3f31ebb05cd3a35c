/*
 * Renders category strings as plain text rows in a RecyclerView, with no click handling. Each row
 * is inflated from its item layout and bound by writing the string at its position into the row's
 * text view.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R

class ServicesMainCategoriesAdapter(private val categories:List<String>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class ServicesMainCategories(view: View):RecyclerView.ViewHolder(view){
        private val categoriesTv = itemView.findViewById<TextView>(R.id.services_main_categories_tv)
        fun bind(category:String){
            categoriesTv.text = category
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.services_main_categories_item,parent,false)
        return ServicesMainCategories(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates ServicesMainCategories holders, so this check passes for
        // every holder; it exists to allow the cast needed to call bind.
        if (holder is ServicesMainCategories){
            val category = categories[position]
             holder.bind(category)

        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }
}
