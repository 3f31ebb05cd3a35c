/*
 * Plain value holder pairing a delivery id with its location text.
 */
package com.beldalin.business.models

data class DeliveriesModel(
    val id: Long,
    val location: String
)
