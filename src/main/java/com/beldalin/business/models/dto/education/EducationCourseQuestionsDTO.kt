/*
 * A quiz question with its options and correct answer, which Gson serializes as correct_answer.
 */
package com.beldalin.business.models.dto.education

import com.google.gson.annotations.SerializedName

data class EducationCourseQuestionsDTO(
    var question: String,
    val options: MutableList<String>,
    @SerializedName("correct_answer")
    var correctAnswer: String
)
