/*
 * Describes how one seller offers a goods product: per-warehouse properties, origin country,
 * minimum order and step.
 */
package com.beldalin.business.models.dto.goods

import com.google.gson.annotations.SerializedName

/**
 * When built from Kotlin without propertiesDTO, the list starts as an empty HashSet, so entries
 * for the same warehouse collapse into one.
 */
data class GoodsWaysToBuyDTO(
    @SerializedName("product_id")
    val productId: Long,
    val article: String,
    @SerializedName("seller_id")
    val sellerId: Long,
    @SerializedName("properties_dto")
    val propertiesDTO: MutableSet<GoodsWaysToBuyPropertyDTO> = hashSetOf(),
    val country: String,
    @SerializedName("minimum_order")
    val minimumOrder: Int,
    val step: Int
)
