/*
 * Holds a lecture's title and duration, defaulting to an empty title and zero.
 */
package com.beldalin.business.models.education_models

data class EducationLectureModel(
    val title: String = "",
    val duration: Long = 0
)
