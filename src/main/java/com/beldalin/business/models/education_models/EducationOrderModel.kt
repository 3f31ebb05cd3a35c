/*
 * Describes one education order for Gson to read from JSON, where @SerializedName binds snake_case
 * keys like ways_to_buys to camelCase properties.
 */
package com.beldalin.business.models.education_models

import com.google.gson.annotations.SerializedName

data class EducationOrderModel(
    val id: Long,
    val status: String,
    @SerializedName("total_price")
    val totalPrice: Float,
    val currency: String,
    val time: Long,
    @SerializedName("products_count")
    val productCount: Int,
    @SerializedName("ways_to_buys")
    val waysToBuys: List<Long>
)
