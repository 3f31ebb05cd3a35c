/*
 * Holds one review's text, rating, price, author, date and image URL.
 */
package com.beldalin.business.models.services_models

data class ServicesReviewModel(
    val review: String,
    val rating: Double,
    val imageUrl: String,
    val price: Double,
    val author: String,
    val date: String
)
