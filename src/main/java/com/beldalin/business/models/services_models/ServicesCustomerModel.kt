/*
 * Immutable customer profile holding an id, name, about text, two image URLs and the customer's
 * reviews.
 */
package com.beldalin.business.models.services_models

data class ServicesCustomerModel(
    val id: Int,
    val name: String,
    val reviews: List<ServicesReviewModel>,
    val aboutMe: String,
    val imageUrl: String,
    val backgroundImageUrl: String
)
