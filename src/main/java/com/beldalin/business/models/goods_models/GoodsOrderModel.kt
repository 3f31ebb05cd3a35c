/*
 * Holds one goods order as read from JSON by Gson, which maps snake_case keys onto these
 * properties through SerializedName, so the order_properties key fills properties. Status, payment
 * and delivery fields are kept as raw Strings, so their values are not checked against
 * GoodsOrderStatus or any other enum when read.
 */
package com.beldalin.business.models.goods_models

import com.google.gson.annotations.SerializedName

data class GoodsOrderModel(
    val id: Int,
    @SerializedName("seller_id")
    val sellerId: Long,
    @SerializedName("seller_name")
    val sellerName: String,
    @SerializedName("buyer_id")
    val buyerId: Long,
    @SerializedName("buyer_name")
    val buyerName: String,
    val status: String,
    @SerializedName("total_price")
    val totalPrice: Float,
    val currency: String,
    val time: Long,
    @SerializedName("delivery_id")
    val deliveryId: Long,
    @SerializedName("address_id")
    val addressId: Long,
    @SerializedName("payment_method")
    val paymentMethod: String,
    @SerializedName("payment_status")
    val paymentStatus: String,
    @SerializedName("delivery_status")
    val deliveryStatus: String,
    @SerializedName("delivery_method")
    val deliveryMethod: String,
    @SerializedName("order_properties")
    val properties: List<GoodsOrderProperty>
)
