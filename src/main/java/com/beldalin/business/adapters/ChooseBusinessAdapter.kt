/*
 * Shows the user's businesses as rows with a title and a check mark, which is visible only for
 * entries whose checked flag is true. There are no click callbacks here. To change the selection,
 * the models must be edited and a notify call made from outside.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.models.UserBusinessModel

class ChooseBusinessAdapter(private val businesses: List<UserBusinessModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ChooseBusinessViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val titleTv: TextView = itemView.findViewById(R.id.choose_business_item_title_tv)
        private val checkedIv: ImageView = itemView.findViewById(R.id.choose_business_item_checked_iv)

        fun bind(business: UserBusinessModel) {
            titleTv.text = business.title

            // Both branches set the visibility, so a recycled row that showed a check mark loses
            // it when bound to an unchecked business.
            if (business.checked) {
                checkedIv.visibility = View.VISIBLE
            } else {
                checkedIv.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChooseBusinessViewHolder(
            LayoutInflater.from(parent.context)
            .inflate(R.layout.choose_business_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChooseBusinessViewHolder) {
            holder.bind(businesses[position])
        }
    }

    override fun getItemCount(): Int {
        return businesses.size
    }
}
