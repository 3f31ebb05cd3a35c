/*
 * Holds one feedback message, with time kept as text and an integer image identifier.
 */
package com.beldalin.business.models.education_models

data class EducationFeedbackMessageModel(
    val id: Int,
    val sender: String,
    val message: String,
    val time:String,
    val imageRes: Int,
)
