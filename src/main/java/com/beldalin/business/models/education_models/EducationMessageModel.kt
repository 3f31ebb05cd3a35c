/*
 * Holds one message's id, sender name, sender image URL and text.
 */
package com.beldalin.business.models.education_models

data class EducationMessageModel(
    val id: Int,
    val sender: String,
    val senderImageUrl: String,
    val message: String,
)
