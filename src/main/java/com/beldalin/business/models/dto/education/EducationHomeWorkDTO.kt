/*
 * Homework task fields; Gson maps taskQuestions to the JSON key task_questions and the others by
 * name.
 */
package com.beldalin.business.models.dto.education

import com.google.gson.annotations.SerializedName

data class EducationHomeWorkDTO(
    val title: String,
    val description: String,
    val instruction: String,
    @SerializedName("task_questions")
    val taskQuestions: String
)
