/*
 * Holds one homework entry parsed by Gson, mapping the JSON key task_questions onto taskQuestions.
 */
package com.beldalin.business.models

import com.google.gson.annotations.SerializedName

data class EducationHomeWorkModel(
    val id: Long,
    val title: String,
    val description: String,
    val example: String,
    val instruction: String,
    @SerializedName("task_questions")
    val taskQuestions: String
)
