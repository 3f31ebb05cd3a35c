/*
 * Waiting-list entry pairing a free-text status string with one product.
 */
package com.beldalin.business.models

data class PersonalAreaWaitingListModel(
    val id: Int,
    val status: String,
    val product: PersonalAreaProductModel
)
