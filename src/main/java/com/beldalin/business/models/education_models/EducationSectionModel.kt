/*
 * Section with id, number defaulting to 0, changeable title and a mutable list of
 * EducationLectureModel entries.
 */
package com.beldalin.business.models.education_models

data class EducationSectionModel(
    val id: Int,
    val number: Int = 0,
    var title: String = "",
    val lectures: MutableList<EducationLectureModel> = mutableListOf()
)
