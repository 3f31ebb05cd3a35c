/*
 * A thesis assignment's text fields, where task_questions arrives as one string rather than a
 * list.
 */
package com.beldalin.business.models

import com.google.gson.annotations.SerializedName

data class EducationThesisModel(
    val id : Long,
    val title : String,
    val description : String,
    val example : String,
    val instruction : String,
    @SerializedName("task_questions")
    val taskQuestions : String,
)
