/*
 * Delivery settings mapped by Gson: a user and location with time-table entries, prices, a day
 * count and time strings, where the annotated fields use snake_case keys.
 */
package com.beldalin.business.models.dto

import com.google.gson.annotations.SerializedName

data class DeliveryDTO(
    @SerializedName("user_id")
    val userId: Long,
    val location: String,
    @SerializedName("times_tables")
    val timesTables: List<TimesTableDTO>,
    @SerializedName("to_price")
    val toPrice: Float,
    @SerializedName("delivery_price")
    val deliveryPrice: Float,
    val days: Int,
    val hours: String = "",
    val minutes: String = "",
    @SerializedName("time_type")
    val timeType: String,
)
