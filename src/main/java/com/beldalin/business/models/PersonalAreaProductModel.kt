/*
 * Product line item holding whole-number price and count plus an image URL.
 */
package com.beldalin.business.models

data class PersonalAreaProductModel(
    val id: Int,
    val imageUrl: String,
    val productName: String,
    val category: String,
    val price: Int,
    val count: Int
)
