/*
 * Holds a warehouse's data, and Gson maps the JSON key "times_tables" onto timesTable.
 */
package com.beldalin.business.models

import com.google.gson.annotations.SerializedName

data class WarehouseModel(
    val id: Long,
    val name: String,
    val address: AddressModel,
    val type: String,
    val status: String,
    @SerializedName("times_tables") val timesTable: MutableList<TimesTableModel>
)
