/*
 * Chat summary that Gson decodes from JSON. SerializedName maps snake_case keys to camelCase
 * fields, and message and title use their own names.
 */
package com.beldalin.business.models

import com.google.gson.annotations.SerializedName

/**
 * Buyer and seller each have an id, name, image and acceptance flag, held side by side.
 */
data class ChatModel(
    val id: Long,
    @SerializedName("buyer_id") val buyerId: Long,
    @SerializedName("seller_id") val sellerId: Long,
    @SerializedName("seller_image") val sellerImage: String,
    @SerializedName("seller_name") val sellerName: String,
    @SerializedName("buyer_image") val buyerImage: String,
    @SerializedName("buyer_name") val buyerName: String,
    @SerializedName("last_message") val lastMessage: String,
    @SerializedName("last_message_time") val lastMessageTime: Long,
    @SerializedName("buyer_accepted") val buyerAccepted: Boolean,
    @SerializedName("seller_accepted") val sellerAccepted: Boolean,
    @SerializedName("way_to_buy_id") val waysToBuyId: Long,
    val message: String,
    val title: String,
)
