/*
 * A titled test that carries its questions as an ordered list.
 */
package com.beldalin.business.models

data class EducationTestModel(
    val id : Long,
    val title : String,
    val questions : List<EducationCourseQuestionsModel>
)
