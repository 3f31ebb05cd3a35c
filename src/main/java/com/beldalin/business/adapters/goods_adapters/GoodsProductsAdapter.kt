/*
 * Lists product posters in a RecyclerView, drawing each row as an image and a name and reporting
 * row taps by position. The orientation given to the constructor picks one of three row layouts
 * for all rows, since viewType is not used. onBindViewHolder passes the product at each position
 * to the holder's bind. bind loads the poster through OkPicasso and sets a row click listener that
 * calls the product listener, if one has been set.
 */
package com.beldalin.business.adapters.goods_adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.models.goods_models.GoodsProductPosterModel
import com.beldalin.business.helpers.Constants
import com.beldalin.business.helpers.OrientationHelper

class GoodsProductsAdapter(private val goodsProducts: List<GoodsProductPosterModel>, private val context: Context, private val orientation: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnProductClickListener {
        fun onProductClick(position: Int)
    }

    interface OnChooseClickListener {
        fun onChooseClick(position: Int)
    }

    private var onChooseClickListener: OnChooseClickListener? = null
    /**
     * Read at click time, so setting it after rows are bound still takes effect. While it is null,
     * row taps are ignored.
     */
    private var onProductClickListener: OnProductClickListener? = null

    fun setOnProductClickListener(onProductClickListener: OnProductClickListener) {
        this.onProductClickListener = onProductClickListener
    }

    fun setOnChooseClickListener(onChooseClickListener: OnChooseClickListener) {
        this.onChooseClickListener = onChooseClickListener
    }


    /**
     * Any orientation other than grid or linear falls through to the single layout. Each of the
     * three layouts must contain the image and name ids that the holder looks up.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (orientation) {
            OrientationHelper.gridOrientation -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.goods_check_all_product_item_grid, parent, false)
                return CheckAllProductsViewHolder(view)
            }
            OrientationHelper.linearOrientation -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.goods_product_item_linear, parent, false)
                return CheckAllProductsViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.goods_check_all_product_item_single, parent, false)
                return CheckAllProductsViewHolder(view)
            }
        }
    }

    override fun getItemCount() = goodsProducts.size

    /**
     * Only CheckAllProductsViewHolder rows are bound. It is the only type onCreateViewHolder
     * creates, so every row reaches bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       when(holder) {
           is CheckAllProductsViewHolder -> {
               holder.bind(goodsProducts[position])
           }
       }
    }

    /**
     * Declared inner so its click handler can reach onProductClickListener. Views are looked up
     * once and reused across binds.
     */
    inner class CheckAllProductsViewHolder(view: View): RecyclerView.ViewHolder(view) {
        private val image = itemView.findViewById<ImageView>(R.id.check_all_product_product_image)
        private val name = itemView.findViewById<TextView>(R.id.check_all_product_product_name)

        fun bind(goodsProduct: GoodsProductPosterModel) {
            // An empty poster starts no image request, and the image is cleared. Otherwise the
            // poster path is appended to the image endpoint query, and the placeholder colour shows
            // until loading ends.
            if (goodsProduct.poster != "") {
                OkPicasso.get(itemView.context)
                    .load(Constants.IMAGES_PATH + goodsProduct.poster)
                    .placeholder(R.color.place_holder_color)
                    .into(image)
            } else {
                image.setImageDrawable(null)
            }
            name.text = goodsProduct.name

            // bindingAdapterPosition is read when the row is tapped, so it reflects moves made
            // after bind. It is NO_POSITION (-1) once the row is gone from the adapter.
            itemView.setOnClickListener {
                onProductClickListener?.onProductClick(bindingAdapterPosition)
            }
        }
    }
}
