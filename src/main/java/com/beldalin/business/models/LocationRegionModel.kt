/*
 * Holds a region's title and type, both defaulting to empty strings.
 */
package com.beldalin.business.models

data class LocationRegionModel(
    val title: String = "",
    val type: String = "",
)
