/*
 * Shows the products of one purchased order in a RecyclerView, one row per product, with no click
 * handling. Each row loads the product image from its URL and prints the id, name, category, unit
 * price, count and a line total computed here. The order's products are passed in at construction
 * and read by index on each bind.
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

class PersonalPurchasesDetailAdapter(private val products: List<PersonalAreaProductModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.personal_purchases_order_detail_item, parent, false)
        return PurchasesViewHolder(root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only purchase holders are created here, so this check always passes and serves to narrow
        // the type.
        if (holder is PurchasesViewHolder) {
            holder.bind(products[position])
        }
    }

    override fun getItemCount(): Int {
        return products.size
    }

    inner class PurchasesViewHolder(view: View): RecyclerView.ViewHolder(view) {

        /**
         * Found once per inflated row and reused across recycles.
         */
        private val image: ShapeableImageView = itemView.findViewById(R.id.purchases_order_detail_image)
        private val productNumberTv: TextView = itemView.findViewById(R.id.purchases_order_detail_product_number_tv)
        private val nameTv: TextView = itemView.findViewById(R.id.purchases_order_detail_product_name_tv)
        private val categoryTv: TextView = itemView.findViewById(R.id.purchases_order_detail_product_category_tv)
        private val priceTv: TextView = itemView.findViewById(R.id.purchases_order_detail_price_tv)
        private val countTv: TextView = itemView.findViewById(R.id.purchases_order_detail_count_tv)
        private val sumTv: TextView = itemView.findViewById(R.id.purchases_order_detail_sum_tv)

        fun bind(product: PersonalAreaProductModel) {
            // Picasso binds the request to this ImageView, so a recycled row's earlier load gives
            // way to this one. The placeholder colour shows until the image arrives or if it
            // fails.
            Picasso.get().load(product.imageUrl).placeholder(R.color.place_holder_color).into(image)
            productNumberTv.text = product.id.toString()
            nameTv.text = product.productName
            categoryTv.text = product.category
            priceTv.text = product.price.toString()
            countTv.text = product.count.toString()
            // The line total is derived here rather than taken from the model, for example count 3
            // at price 150 shows 450. Its text follows the numeric types' toString.
            sumTv.text = (product.count * product.price).toString()
        }

    }
}
