/*
 * Mutable question with answer options and correct answer, all empty by default; equality and hash
 * follow current contents.
 */
package com.beldalin.business.models.education_models

data class EducationQuestionModel(
    var question: String = "",
    val answers: MutableList<String> = mutableListOf(),
    var correctAnswer: String = ""
)
