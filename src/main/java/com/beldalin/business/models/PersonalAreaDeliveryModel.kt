/*
 * Delivery record wrapping one order with its own address and delivery sum.
 */
package com.beldalin.business.models

data class PersonalAreaDeliveryModel(
    val id: Int,
    val order: PersonalAreaOrderModel,
    val address: String,
    val deliverySum: Int
)
