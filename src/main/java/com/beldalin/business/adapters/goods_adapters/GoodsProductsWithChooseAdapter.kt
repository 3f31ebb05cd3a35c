/*
 * Lists product posters in a RecyclerView, each row with an image, a name, a category path and a
 * choose button. The orientation passed to the constructor picks one of three row layouts for
 * every row. onBindViewHolder hands the product at each position to the holder's bind. bind loads
 * the poster, builds the category text and wires two callbacks. One fires for the choose button
 * and one for a tap on the row, and each passes only the row position. Both listeners live on the
 * adapter, are shared by all holders and do nothing until their setters are called.
 */
package com.beldalin.business.adapters.goods_adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.models.goods_models.GoodsProductPosterModel
import com.beldalin.business.helpers.Constants
import com.beldalin.business.helpers.OrientationHelper

class GoodsProductsWithChooseAdapter (private val goodsProducts: List<GoodsProductPosterModel>, private val context: Context, private val orientation: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnProductClickListener {
        fun onProductClick(position: Int)
    }

    interface OnChooseClickListener {
        fun onChooseClick(position: Int)
    }

    /**
     * Holders read these fields when clicked, so a later setter call affects rows already on
     * screen. While a field is null, the matching tap does nothing.
     */
    private var onChooseClickListener: OnChooseClickListener? = null
    private var onProductClickListener: OnProductClickListener? = null

    fun setOnProductClickListener(onProductClickListener: OnProductClickListener) {
        this.onProductClickListener = onProductClickListener
    }

    fun setOnChooseClickListener(onChooseClickListener: OnChooseClickListener) {
        this.onChooseClickListener = onChooseClickListener
    }


    /**
     * viewType is ignored, so one layout serves every row. Grid and linear choose their own
     * layouts, and any other value gets the single layout. Each layout must hold all four ids the
     * holder looks up, including the choose button.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (orientation) {
            OrientationHelper.gridOrientation -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.goods_check_all_product_item_grid, parent, false)
                return CheckAllProductsViewHolder(view)
            }
            OrientationHelper.linearOrientation -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.goods_check_all_product_item_linear, parent, false)
                return CheckAllProductsViewHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.goods_check_all_product_item_single, parent, false)
                return CheckAllProductsViewHolder(view)
            }
        }
    }

    override fun getItemCount() = goodsProducts.size

    /**
     * Only CheckAllProductsViewHolder rows are bound. It is the only type created here, so every
     * row reaches bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is CheckAllProductsViewHolder -> {
                holder.bind(goodsProducts[position])
            }
        }
    }

    /**
     * Declared inner so the click handlers can read the adapter's listener fields. The four views
     * are found once per holder and reused across binds.
     */
    inner class CheckAllProductsViewHolder(view: View): RecyclerView.ViewHolder(view) {
        private val image = itemView.findViewById<ImageView>(R.id.check_all_product_product_image)
        private val name = itemView.findViewById<TextView>(R.id.check_all_product_product_name)
        private val categoryTv = itemView.findViewById<TextView>(R.id.check_all_product_product_category_tv)
        private val chooseBtn = itemView.findViewById<MaterialButton>(R.id.check_all_product_product_choose_btn)

        fun bind(goodsProduct: GoodsProductPosterModel) {
            // An empty poster starts no image request, and the image is cleared.
            // Otherwise the placeholder colour shows until loading ends.
            if (goodsProduct.poster != "") {
                OkPicasso.get(itemView.context)
                    .load(Constants.IMAGES_PATH + goodsProduct.poster)
                    .placeholder(R.color.place_holder_color)
                    .into(image)
            } else {
                image.setImageDrawable(null)
            }
            name.text = goodsProduct.name
            // Builds a three-level path. For example, parent "Home", category "Kitchen" and child
            // "Cups" give "Home / Kitchen / Cups". An empty level is not skipped, so an empty
            // middle level gives "Home /  / Cups".
            categoryTv.text = goodsProduct.parentCategory + " / " + goodsProduct.category + " / " + goodsProduct.childCategory

            // The button reports choose and the rest of the row reports product. A tap on the
            // button is consumed by the button, so it does not also fire the row listener.
            chooseBtn.setOnClickListener {
                onChooseClickListener?.onChooseClick(bindingAdapterPosition)
            }

            // bindingAdapterPosition is read at tap time, so it follows moves made after bind. It
            // is NO_POSITION (-1) if the row has been removed.
            itemView.setOnClickListener {
                onProductClickListener?.onProductClick(bindingAdapterPosition)
            }
        }
    }
}
