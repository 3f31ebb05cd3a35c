/*
 * Shows dashboard product rows, each with a remote image, name, quantity and total cost. Picasso
 * loads the image on every bind, while the text comes straight from the fixed product list the
 * adapter only reads.
 */
package com.beldalin.business.adapters.personal_area_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.beldalin.business.R
import com.beldalin.business.models.PersonalAreaProductModel
import com.squareup.picasso.Picasso

class PersonalDashboardAdapter(private val products: List<PersonalAreaProductModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.personal_dashboard_product_item, parent, false)
        return DashboardViewHolder(view)
    }

    /**
     * Only DashboardViewHolder is ever created, so this type check always holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DashboardViewHolder) {
            holder.bind(products[position])
        }
    }

    override fun getItemCount(): Int {
        return products.size
    }

    inner class DashboardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each cast throws if the id is missing from personal_dashboard_product_item or belongs to
         * a view of another type.
         */
        private val image = itemView.findViewById(R.id.dashboard_product_image) as ShapeableImageView
        private val nameTv = itemView.findViewById(R.id.dashboard_product_name_tv) as TextView
        private val countTv = itemView.findViewById(R.id.dashboard_product_count_tv) as TextView
        private val sumTv = itemView.findViewById(R.id.dashboard_product_sum_tv) as TextView
        private val detailTv = itemView.findViewById(R.id.dashboard_product_detail_tv) as TextView

        fun bind(product: PersonalAreaProductModel) {
            // The placeholder colour fills the image until the download finishes. Picasso replaces
            // any earlier request on this recycled view, so an older image does not land on the
            // new row.
            Picasso.get().load(product.imageUrl).placeholder(R.color.place_holder_color).into(image)
            nameTv.text = product.productName
            // The unit suffix is appended with no space, so a count of 3 reads "3шт".
            countTv.text = "${product.count}шт"
            // Count 2 at price 150 gives 300.
            sumTv.text = (product.count * product.price).toString()
        }

    }

}
