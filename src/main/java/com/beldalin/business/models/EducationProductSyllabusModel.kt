/*
 * Groups a syllabus section's videos with its optional homework, thesis and test; isExpanded is
 * mutable and defaults to true.
 */
package com.beldalin.business.models

import com.google.gson.annotations.SerializedName

data class EducationProductSyllabusModel(
    val id: Long,
    var title: String,
    val duration: Long,
    val videos: List<EducationVideoModel>,
    @SerializedName("home_work")
    val homeWork: EducationHomeWorkModel?,
    val thesis: EducationThesisModel?,
    val test: EducationTestModel?,
    var isExpanded: Boolean = true
)
