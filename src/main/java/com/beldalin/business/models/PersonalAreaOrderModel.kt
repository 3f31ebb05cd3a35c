/*
 * Order record nesting its product list; count and orderSum are stored, not computed from products
 * here.
 */
package com.beldalin.business.models

data class PersonalAreaOrderModel(
    val orderId: Int,
    val date: String,
    val count: Int,
    val orderSum: Int,
    val deliveryStatus: String,
    val account: String,
    val address: String,
    val products: List<PersonalAreaProductModel>,
    val deliverySum: Int
)
