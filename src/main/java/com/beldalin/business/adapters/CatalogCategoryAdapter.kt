/*
 * Shows catalog categories as rows with a title and a labelled status, built from a fixed list.
 * There is no click handling. Each bind just copies two fields of CatalogCategoryModel into the
 * row's TextViews.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.models.CatalogCategoryModel

/**
 * The list is read only by index and size. Changes made elsewhere need a notify call on this
 * adapter.
 */
class CatalogCategoryAdapter(private val categories: List<CatalogCategoryModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.catalog_category_item, parent, false)
        return CategoryViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is CategoryViewHolder -> {
                val catalogCategoryModel = categories[position]
                holder.bind(catalogCategoryModel)
            }
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val titleTv: TextView = itemView.findViewById(R.id.catalog_category_title_tv)
        private val statusTv: TextView = itemView.findViewById(R.id.catalog_category_status_tv)

        fun bind(category: CatalogCategoryModel) {
            titleTv.text = category.title
            // Status is put after a fixed label through a string template. For example, a status
            // of 2 shows as "Статус: 2", and a null status would show as "Статус: null".
            statusTv.text = "Статус: ${category.status}"
        }
    }
}
