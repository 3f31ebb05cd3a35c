/*
 * Describes one delivery option parsed from JSON. SerializedName maps snake_case keys such as
 * to_price and time_type onto camelCase fields, and the option nests a list of TimesTableModel
 * entries.
 */
package com.beldalin.business.models

import com.google.gson.annotations.SerializedName

data class DeliveryModel(
    val id: Long,
    val location: String,
    @SerializedName("times_tables")
    val timesTables: List<TimesTableModel>,
    @SerializedName("to_price")
    val toPrice: Float,
    @SerializedName("delivery_price")
    val deliveryPrice: Float,
    val days: Int,
    val hours: String,
    val minutes: String,
    @SerializedName("time_type")
    val timeType: String
)
