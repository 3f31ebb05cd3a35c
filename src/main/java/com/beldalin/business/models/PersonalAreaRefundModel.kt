/*
 * Refund record tying a date string and a cause to one product.
 */
package com.beldalin.business.models

data class PersonalAreaRefundModel(
    val id: Int,
    val date: String,
    val cause: String,
    val product: PersonalAreaProductModel
)
