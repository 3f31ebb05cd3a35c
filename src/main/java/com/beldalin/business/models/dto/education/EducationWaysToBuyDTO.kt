/*
 * Describes one way to buy an education product: its price as a Float, plus currency, article and
 * seller, with ids mapped from snake_case keys.
 */
package com.beldalin.business.models.dto.education

import com.google.gson.annotations.SerializedName

data class EducationWaysToBuyDTO(
    @SerializedName("product_id")
    val productId: Long,
    val price: Float,
    val currency: String,
    val article: String,
    @SerializedName("seller_id")
    val sellerId: Long
)
