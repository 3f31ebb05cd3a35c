/*
 * Shows education products in a RecyclerView, picking one of three item layouts from the
 * orientation given at construction. Every holder it creates is an EducationProductViewHolder,
 * whose bind fills the title, price and poster from the product at the bound position. Callers
 * register listeners through the setters. The click lambda reads the product listener field when a
 * click happens, so a listener set after binding still receives clicks.
 */
package com.beldalin.business.adapters.education_adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.beldalin.business.R
import com.beldalin.business.helpers.CurrencyHelper
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.models.EducationProductPosterModel
import com.beldalin.business.helpers.Constants
import com.beldalin.business.helpers.OrientationHelper

class EducationCheckAllProductAdapter(
    private val products: List<EducationProductPosterModel>,
    private val orientation: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nullable listeners: while one is unset, the matching event is dropped through the safe call.
     */
    private var onProductClickListener: OnProductClickListener? = null
    private var onToFavoriteClickListener: OnToFavoriteClickListener? = null
    private var onToCartClickListener: OnToCartClickListener? = null

    fun setOnProductClickListener(onProductClickListener: OnProductClickListener) {
        this.onProductClickListener = onProductClickListener
    }

    fun setOnToCartClickListener(onToCartClickListener: OnToCartClickListener) {
        this.onToCartClickListener = onToCartClickListener
    }

    fun setOnToFavoriteClickListener(onToFavoriteClickListener: OnToFavoriteClickListener) {
        this.onToFavoriteClickListener = onToFavoriteClickListener
    }

    /**
     * The layout depends only on the constructor's orientation and not on viewType, so all rows in
     * one adapter share a layout. Each of the three layouts must contain the view ids the holder
     * looks up, or findViewById returns null and the non-null fields fail.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 1: grid item, 2: linear item, anything else: single item
        val view = when (orientation) {
            OrientationHelper.gridOrientation -> LayoutInflater.from(parent.context)
                .inflate(R.layout.education_check_all_product_item, parent, false)

            OrientationHelper.linearOrientation -> LayoutInflater.from(parent.context)
                .inflate(R.layout.education_check_all_product_item_linear, parent, false)

            else -> LayoutInflater.from(parent.context)
                .inflate(R.layout.education_check_all_product_item_single, parent, false)
        }
        return EducationProductViewHolder(view)
    }

    override fun getItemCount(): Int = products.size

    /**
     * The type check always passes here, because onCreateViewHolder returns only this holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EducationProductViewHolder) {
            holder.bind(products[position])
        }
    }

    /**
     * Inner, so that bind's click lambda can reach the adapter's listener field.
     */
    inner class EducationProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleTv: TextView = itemView.findViewById(R.id.education_check_all_product_title_iv)
        private val image: ShapeableImageView = itemView.findViewById(R.id.education_check_all_product_image_slider)

        private val statusTv: TextView = itemView.findViewById(R.id.education_check_all_status_tv)

        private val priceBtn: TextView = itemView.findViewById(R.id.education_check_all_product_price_btn)


        fun bind(product: EducationProductPosterModel) {
            titleTv.text = product.name
            // An empty currency hides the price button. Otherwise the button is made visible again
            // because holders are reused, and a view hidden for an earlier product would stay
            // hidden.
            if (product.currency == ""){
                priceBtn.visibility = View.GONE
            }
            else {
                priceBtn.visibility = View.VISIBLE
                CurrencyHelper.toTextView(priceBtn, product.price, product.currency)
            }
            Log.e("TAG", "bind: Poster=" + product.poster)
            // An empty poster path skips the image request and clears the previous image.
            if (product.poster != "") {
                OkPicasso.get(itemView.context)
                    .load(Constants.IMAGES_PATH + product.poster)
                    .into(image)
            } else {
                image.setImageDrawable(null)
            }

            // The listener is replaced on each bind, so a click reports this product's id and
            // name. bindingAdapterPosition is read when the click happens, not at bind time.
            itemView.setOnClickListener {
                onProductClickListener?.onProductClick(product.id, bindingAdapterPosition, product.name)
            }
        }
    }

    /**
     * Receives the product id, its adapter position at click time and its name.
     */
    interface OnProductClickListener {
        fun onProductClick(id: Long, position: Int, title: String)
    }

    interface OnToFavoriteClickListener {
        fun onToFavoriteClick(position: Int, isFavorite: Boolean)
    }

    interface OnToCartClickListener {
        fun onToCartClick(position: Int)
    }

}
