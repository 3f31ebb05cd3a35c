/*
 * Shows a fixed list of categories, each with a title and a check box set from the model's checked
 * flag. A tap on the row or on the box itself sends the row's position and the box's new state to
 * one optional listener. The taps change only the check box view. The listener is the only place
 * the new state goes out.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.models.CheckAllCategoryModel

class FiltersCategoryAdapter(private val categories: List<CheckAllCategoryModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CheckAllCategoryViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.check_all_category_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CheckAllCategoryViewHolder) holder.bind(categories[position])

    }

    override fun getItemCount(): Int {
        return categories.size
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, checked: Boolean)
    }

    /**
     * Stays null until a listener is set, and until then taps change the box without reporting
     * anything.
     */
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    inner class CheckAllCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleTv =
            itemView.findViewById<TextView>(R.id.check_all_category_item_title_tv)
        private val countTv =
            itemView.findViewById<TextView>(R.id.check_all_category_item_count_tv)
        private val checkBox =
            itemView.findViewById<CheckBox>(R.id.check_all_category_item_check_box)

        fun bind(checkAllCategory: CheckAllCategoryModel) {
            titleTv.text = checkAllCategory.title

            // Set from the model on every bind so that a recycled row does not keep the previous
            // category's tick.
            checkBox.isChecked = checkAllCategory.checked

            // A tap elsewhere on the row flips the box in code first, so the listener gets the
            // value the user now sees.
            itemView.setOnClickListener {
                checkBox.isChecked = !checkBox.isChecked
                onItemClickListener?.onItemClick(adapterPosition, checkBox.isChecked)
            }

            // The check box toggles itself before this listener runs
            checkBox.setOnClickListener {
                onItemClickListener?.onItemClick(adapterPosition, checkBox.isChecked)

            }
        }

    }
}
