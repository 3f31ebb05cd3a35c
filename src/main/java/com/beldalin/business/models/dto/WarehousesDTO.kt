/*
 * Describes a user's warehouse, nesting a single address and a list of timetable entries.
 */
package com.beldalin.business.models.dto

import com.google.gson.annotations.SerializedName

data class WarehousesDTO(
    @SerializedName("user_id")
    val userId: Long,
    val name: String,
    val type: String,
    val status: String,
    @SerializedName("addresses")
    val address: AddressDTO,
    @SerializedName("times_tables")
    val timesTables: List<TimesTableDTO>
)
