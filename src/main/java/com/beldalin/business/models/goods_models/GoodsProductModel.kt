/*
 * Describes one product as Gson reads it from JSON, mapping snake_case keys onto these properties.
 */
package com.beldalin.business.models.goods_models

import com.google.gson.annotations.SerializedName

data class GoodsProductModel(
    val id:Long,
    val name:String,
    val article:String,
    val comments:List<Long>,
    val images:List<String>,
    @SerializedName("vote_avg")
    val voteAvg:Float=0f,
    @SerializedName("vote_count")
    val voteCount:Int=0,
    val overview:String= "",
    @SerializedName("refund_day")
    val refundDay:Int,
    @SerializedName("ways_to_buy")
    val waysToBuy:List<Long>,
    val price:Float=0f,
    val currency:String,
    val discount:Int=0,
    @SerializedName("parent_category")
    val parentCategory:String,
    val category:String,
    @SerializedName("child_category")
    val childCategory:String,
    @SerializedName("is_favorite")
    var isFavorite:Boolean = false
)
