/*
 * Lists catalog parent categories, with each row showing a title and a checkbox set from the
 * item's checked flag. Taps on the row or on the box go to the single OnItemClickListener with the
 * row's adapter position and the new checked state. The adapter does not write that state back
 * into the categories, so the listener's owner must do so or a rebind will show the old value. A
 * listener set after rows are bound still gets clicks, because the click lambdas read the field
 * only when they run.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.models.catalog_models.CatalogParentItemModel

class CheckAllCategoryAdapter(
    private val categories: List<CatalogParentItemModel>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class CheckAllCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val titleTv = itemView.findViewById<TextView>(R.id.check_all_category_item_title_tv)
        private val countTv = itemView.findViewById<TextView>(R.id.check_all_category_item_count_tv)
        private val checkBox = itemView.findViewById<CheckBox>(R.id.check_all_category_item_check_box)

        fun bind(checkAllCategory: CatalogParentItemModel) {
            titleTv.text = checkAllCategory.title
            checkBox.isChecked = checkAllCategory.checked

            // A tap on the row outside the box flips the box by hand before reporting, so both tap
            // targets give the listener the same new state.
            itemView.setOnClickListener {
                checkBox.isChecked = !checkBox.isChecked
                // adapterPosition is read at tap time and can be RecyclerView.NO_POSITION (-1)
                // while a row is being removed; it is passed on unchanged.
                onItemClickListener?.onItemClick(adapterPosition, checkBox.isChecked)
            }
            // The CheckBox has already toggled itself when this listener runs
            checkBox.setOnClickListener {
                onItemClickListener?.onItemClick(adapterPosition, checkBox.isChecked)
            }
        }
    }

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, checked: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CheckAllCategoryViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.check_all_category_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CheckAllCategoryViewHolder) {
            holder.bind(categories[position])
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }
}
