/*
 * Describes a location with nested regions; only its selected and expanded flags can change in
 * place.
 */
package com.beldalin.business.models

data class LocationModel(
    val title: String,
    val isReference: Boolean,
    val type: String = "",
    val villages: List<LocationRegionModel> = listOf(),
    var selected: Boolean = false,
    var expanded: Boolean = false,
    val flagRes: Int = 0,
    val countryCode: String = "",
    val limit: Int = 0
)
