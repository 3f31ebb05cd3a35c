/*
 * Holds a question, its options and correct answer from JSON, plus mutable fields recording the
 * user's choice; userCheckedPosition is -1 until one is set.
 */
package com.beldalin.business.models

import com.google.gson.annotations.SerializedName

data class EducationCourseQuestionsModel(
    val id: Long,
    val question: String,
    val options: List<String>,
    @SerializedName("correct_answer")
    val correctAnswer: String,
    var userCheckedPosition: Int = -1,
    var userAnswer: String = ""
)
