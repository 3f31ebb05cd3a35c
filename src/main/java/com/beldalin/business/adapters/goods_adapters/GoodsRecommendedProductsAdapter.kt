/*
 * Lists recommended products as cards, each with a poster, a price with currency, a name and a
 * favorite toggle. The product list is fixed when the adapter is constructed. Clicks on a card are
 * reported by position through an optional OnProductClickListener, which is set after
 * construction. The favorite toggle is handled inside the holder and writes straight to the model,
 * so no listener takes part in it.
 */
package com.beldalin.business.adapters.goods_adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.beldalin.business.R
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.models.goods_models.GoodsProductPosterModel
import com.beldalin.business.helpers.Constants

class GoodsRecommendedProductsAdapter(
    private val goodsProducts: List<GoodsProductPosterModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setOnProductClickListener is called, and card clicks do nothing until then.
     */
    private var onProductClickListener: OnProductClickListener? = null
    private var onToCartClickListener: OnToCartClickListener? = null

    fun setOnProductClickListener(onProductClickListener: OnProductClickListener) {
        this.onProductClickListener = onProductClickListener
    }

    fun setOnToCartClickListener(onToCartClickListener: OnToCartClickListener) {
        this.onToCartClickListener = onToCartClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CheckAllProductsViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.goods_recommended_product_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return goodsProducts.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CheckAllProductsViewHolder)
            holder.bind(goodsProducts[position])
    }

    /**
     * Looks up the card's child views once for each inflated row, so bind only has to assign
     * values.
     */
    inner class CheckAllProductsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image =
            itemView.findViewById<ShapeableImageView>(R.id.check_all_product_product_image)
        private val price =
            itemView.findViewById<TextView>(R.id.check_all_product_product_price)
        private val name =
            itemView.findViewById<TextView>(R.id.check_all_product_product_name)
        private val rating =
            itemView.findViewById<RatingBar>(R.id.check_all_product_product_rating)
        private val voteCount =
            itemView.findViewById<TextView>(R.id.check_all_product_product_vote_count)
        private val toFavoriteIv =
            itemView.findViewById<ImageView>(R.id.check_all_product_to_favorite_iv)

        fun bind(goodsProduct: GoodsProductPosterModel) {
            // The URL is Constants.IMAGES_PATH with poster appended by plain concatenation. The
            // place_holder_color fill shows in the image until loading finishes.
            OkPicasso.get(itemView.context)
                .load(Constants.IMAGES_PATH + goodsProduct.poster)
                .placeholder(R.color.place_holder_color)
                .into(image)

            // Price and currency are joined by one space. For example, price 250 with currency
            // "USD" gives "250 USD".
            price.text = "${goodsProduct.price} ${goodsProduct.currency}"
            name.text = goodsProduct.name

            // Flips the flag on the model object itself, so the choice stays with the item in
            // goodsProducts. The icon and tint are set from isFavorite when binding and again
            // inside this handler.
            if (goodsProduct.isFavorite) {
                toFavoriteIv.setImageResource(R.drawable.ic_favorites)
                toFavoriteIv.imageTintList = ColorStateList.valueOf(Color.RED)
            } else {
                toFavoriteIv.setImageResource(R.drawable.ic_favorite)
                toFavoriteIv.imageTintList = ColorStateList.valueOf(Color.GRAY)
            }
            // Every bind replaces the previous click listener, so a recycled row never acts on the
            // product it showed before.
            toFavoriteIv.setOnClickListener {
                goodsProduct.isFavorite = !goodsProduct.isFavorite
                if (goodsProduct.isFavorite) {
                    Toast.makeText(
                        itemView.context,
                        "Товар добавлен в избранные",
                        Toast.LENGTH_SHORT
                    ).show()
                    toFavoriteIv.setImageResource(R.drawable.ic_favorites)
                    toFavoriteIv.imageTintList = ColorStateList.valueOf(Color.RED)
                } else {
                    Toast.makeText(
                        itemView.context,
                        "Товар удален из избранного",
                        Toast.LENGTH_SHORT
                    ).show()
                    toFavoriteIv.setImageResource(R.drawable.ic_favorite)
                    toFavoriteIv.imageTintList = ColorStateList.valueOf(Color.GRAY)
                }
            }

            // adapterPosition is read when the click happens, not at bind time, so the reported
            // index follows the row's current place in the adapter. It can be NO_POSITION (-1)
            // while the row is being removed.
            itemView.setOnClickListener {
                onProductClickListener?.onProductClick(adapterPosition)
            }
        }
    }

    /**
     * The reported position is an index into the goodsProducts list given to the constructor.
     */
    interface OnProductClickListener {
        fun onProductClick(position: Int)
    }

    interface OnToCartClickListener {
        fun onToCartClick(position: Int)
    }
}
