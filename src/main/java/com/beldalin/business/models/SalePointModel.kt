/*
 * Groups a city's addresses in a mutable list; position defaults to 0.
 */
package com.beldalin.business.models

data class SalePointModel(
    val city: String,
    var addresses: MutableList<String> = mutableListOf(),
    val position: Int = 0
)
