/*
 * Ties a purchase option to a warehouse with its own price, count and position. Every field except
 * id is var and can change in place.
 */
package com.beldalin.business.models.goods_models

import com.google.gson.annotations.SerializedName

data class GoodsWaysToBuyPropertyModel (
    val id: Long,
    @SerializedName("warehouse_id")
    var warehouseId: Long,
    @SerializedName("ways_to_buy_id")
    var waysToBuyId: Long,
    var price: Float,
    var currency: String,
    var count: Int,
    var position: Int)
