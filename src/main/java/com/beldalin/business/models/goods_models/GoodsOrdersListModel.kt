/*
 * Summary of one goods order, filled by Gson from JSON with snake_case keys.
 */
package com.beldalin.business.models.goods_models

import com.google.gson.annotations.SerializedName

data class GoodsOrdersListModel(
    val id:Long,
    val status:String,
    @SerializedName("total_price")
    val totalPrice:Float,
    val currency:String,
    val time:Long,
    @SerializedName("product_count")
    val productCount:Int
)
