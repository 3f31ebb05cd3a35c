/*
 * Holds one course lecture entry; only completed is mutable, and lectureType must always be
 * supplied.
 */
package com.beldalin.business.models.education_models

data class EducationCourseLectureModel(
    val title: String = "",
    val duration: Long = 0,
    var completed: Boolean = false,
    val lectureType: String,
    val faqType: String = ""
)
