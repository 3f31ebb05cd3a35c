/*
 * Renders a receipt-style list of purchased products. Each row shows a running number, the name,
 * unit price times quantity, and the line total. The list is fixed at construction, and the
 * adapter only reads it.
 */
package com.beldalin.business.adapters.personal_area_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.PersonalAreaProductModel

class PersonalCheckAdapter(private val products: List<PersonalAreaProductModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.personal_check_item, parent, false)
        return CheckViewHolder(view)
    }

    /**
     * onCreateViewHolder only produces CheckViewHolder, so this check always passes.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CheckViewHolder) {
            holder.bind((products[position]))
        }
    }

    override fun getItemCount(): Int {
        return products.size
    }

    inner class CheckViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each cast throws if the id is absent from personal_check_item or is not a TextView.
         */
        private val numberTv = itemView.findViewById(R.id.personal_check_item_number_tv) as TextView
        private val nameTv = itemView.findViewById(R.id.personal_check_item_product_name_tv) as TextView
        private val countPriceTv = itemView.findViewById(R.id.personal_check_item_count_price_tv) as TextView
        private val sumTv = itemView.findViewById(R.id.personal_check_item_sum_tv) as TextView

        fun bind(product: PersonalAreaProductModel) {
            // Numbering starts at 1 from the holder's current position, so the row at index 0
            // shows "1. ".
            numberTv.text = "${adapterPosition + 1}. "
            nameTv.text = product.productName
            // With price 150 and count 2, this shows "150 * 2" and the sum view shows 300.
            countPriceTv.text = "${product.price} * ${product.count}"
            sumTv.text = (product.price * product.count).toString()
        }

    }
}
