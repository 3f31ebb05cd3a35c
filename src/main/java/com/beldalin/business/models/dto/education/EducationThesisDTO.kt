/*
 * A thesis task with title, description, example, instruction and questions; taskQuestions travels
 * as task_questions.
 */
package com.beldalin.business.models.dto.education

import com.google.gson.annotations.SerializedName

data class EducationThesisDTO(
    val title: String,
    val description: String,
    val example: String,
    val instruction: String,
    @SerializedName("task_questions")
    val taskQuestions: String
)
