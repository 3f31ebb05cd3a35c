/*
 * Holds one warehouse's price, currency, stock count and position for a product, with equality
 * based on warehouseId alone.
 */
package com.beldalin.business.models.dto.goods

import com.google.gson.annotations.SerializedName

data class GoodsWaysToBuyPropertyDTO(
    @SerializedName("warehouse_id")
    val warehouseId: Long,
    var price: Float = 0f,
    var currency: String,
    var count: Int,
    var position: Int,
){
    // Identity is defined by the warehouse only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as GoodsWaysToBuyPropertyDTO
        if (warehouseId != other.warehouseId) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashing only the immutable warehouseId keeps hashCode consistent with equals, and it
        // stays stable when the var fields change while the entry sits in a set.
        return warehouseId.hashCode()
    }
}
