/*
 * Payment entry; only checked is a var, so selection toggles in place.
 */
package com.beldalin.business.models

data class PaymentModel(
    val number: String,
    val type: String,
    var checked: Boolean
)
