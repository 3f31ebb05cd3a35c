/*
 * Describes a seller's offer for a product (price, currency, rating, stock status and count) as a
 * plain data class whose JSON keys Gson maps through SerializedName. Unlike GoodsWayToBuyModel, it
 * is not Parcelable.
 */
package com.beldalin.business.models.goods_models

import com.google.gson.annotations.SerializedName

data class GoodsWaysToBuy(
    @SerializedName("ways_to_buy_id")
    val waysToBuyId: Long,
    @SerializedName("product_id")
    val productId: Long,
    val article: String,
    @SerializedName("seller_id")
    val sellerId: Long,
    val price: Float,
    val currency: String,
    val overview: String,
    @SerializedName("vote_avg")
    val voteAvg: Float,
    @SerializedName("vote_count")
    val voteCount: Int,
    @SerializedName("product_status")
    val productStatus: String,
    @SerializedName("product_count")
    val productCount: Int
)
