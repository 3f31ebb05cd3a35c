/*
 * Immutable data holding one review's id, author, author image URL, text and a float rating.
 */
package com.beldalin.business.models.education_models

data class EducationReviewModel(
    val id: Int,
    val author: String,
    val authorImageUrl: String,
    val review: String,
    val rating: Float
)
