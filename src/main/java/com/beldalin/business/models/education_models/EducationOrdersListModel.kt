/*
 * Mirrors the fields and Gson key mapping of EducationOrderModel but lacks the waysToBuys list, so
 * Gson skips any ways_to_buys key.
 */
package com.beldalin.business.models.education_models

import com.google.gson.annotations.SerializedName

data class EducationOrdersListModel (
    val id: Long,
    val status: String,
    @SerializedName("total_price")
    val totalPrice: Float,
    val currency: String,
    val time: Long,
    @SerializedName("products_count")
    val productCount: Int
)
