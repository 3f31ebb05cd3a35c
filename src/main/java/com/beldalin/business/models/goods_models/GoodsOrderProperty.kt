/*
 * Holds one order entry's id, count and linked property id, mapped by Gson.
 */
package com.beldalin.business.models.goods_models

import com.google.gson.annotations.SerializedName

data class GoodsOrderProperty(
    val id:Long,
    val count:Int,
    @SerializedName("ways_to_buy_property_id")
    val wayToBuysPropertyId:Long,
)
