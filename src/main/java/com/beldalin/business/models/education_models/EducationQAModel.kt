/*
 * Immutable data holding one question's id, author image URL, author name, text and reply count.
 */
package com.beldalin.business.models.education_models

data class EducationQAModel(
    val id: Int,
    val authorImageUrl: String,
    val authorName: String,
    val question: String,
    val repliesCount: Int
)
