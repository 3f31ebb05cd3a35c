/*
 * Lists the products of an order, each row showing the name, the company name, the formatted price
 * and a poster when one exists. The list is read-only and fixed at construction, and no method
 * changes it, so the row count is always that list's size. A tap reports the product's id and
 * wayToBuyId rather than a position, through the listener set with setOnProductClickListener.
 * Because the lambda reads the listener field at tap time, a listener set after binding still
 * receives taps.
 */
package com.beldalin.business.adapters.education_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.helpers.CurrencyHelper
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.models.EducationProductPosterModel
import com.beldalin.business.helpers.Constants

class EducationOrderProductAdapter(private val products: List<EducationProductPosterModel>):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private var onProductClickListener: OnProductClickListener? = null

    fun setOnProductClickListener(onProductClickListener: OnProductClickListener){
        this.onProductClickListener = onProductClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EducationProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.education_order_product_item, parent, false))
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates EducationProductViewHolder, so this check always passes.
        if (holder is EducationProductViewHolder){
            holder.bind(products[position])
        }
    }


    inner class EducationProductViewHolder(view: View): RecyclerView.ViewHolder(view){
        private val titleTv = itemView.findViewById<TextView>(
            R.id.education_check_all_product_title_iv)

        private val image = itemView.findViewById<ImageView>(
            R.id.education_check_all_product_image_slider)

        private val priceTv = itemView.findViewById<TextView>(
            R.id.education_check_all_product_price_btn)

        private val sellerNameTv = itemView.findViewById<TextView>(
            R.id.education_check_all_seller_name_tv)

        fun bind(product:EducationProductPosterModel){
            titleTv.text = product.name
            sellerNameTv.text = product.companyName
            CurrencyHelper.toTextView(priceTv, product.price, product.currency)
            // A load starts only for a non-empty poster path. With an empty path the ImageView is
            // cleared.
            if (product.poster != ""){
                OkPicasso.get(itemView.context).load("${Constants.IMAGES_PATH}${product.poster}").into(image)
            } else {
                // Without this, a recycled row would keep the poster of the product it showed
                // before.
                image.setImageDrawable(null)
            }
            // The lambda captures this product, so the ids sent are those of the product last
            // bound to this row. They are not looked up by position at tap time.
            itemView.setOnClickListener {
                onProductClickListener?.onProductClick(product.id, product.wayToBuyId)
            }

        }
    }

    interface OnProductClickListener{
        fun onProductClick(productId: Long, wayToBuy: Long)
    }
}
