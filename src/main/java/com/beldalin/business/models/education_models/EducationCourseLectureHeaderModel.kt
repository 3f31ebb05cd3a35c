/*
 * Groups a numbered section's lectures, with isExpanded and isCompleted as flags that can change
 * after creation.
 */
package com.beldalin.business.models.education_models

data class EducationCourseLectureHeaderModel(
    val number: Int = 0,
    val title: String = "",
    val lectures: List<EducationCourseLectureModel>,
    var isExpanded: Boolean = false,
    var isCompleted: Boolean = false
)
