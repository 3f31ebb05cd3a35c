/*
 * An education course product: name, overview, three-level category, course level, language and
 * requirements, serialized through Gson.
 */
package com.beldalin.business.models.dto.education

import com.google.gson.annotations.SerializedName

/**
 * category keeps a SerializedName annotation that matches its own name.
 */
data class EducationProductDTO(
    val name: String,
    val overview: String,
    @SerializedName("parent_category")
    val parentCategory: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("child_category")
    val childCategory: String,
    @SerializedName("education_course_level")
    val educationCourseLevel: String,
    @SerializedName("education_course_language")
    val educationCourseLanguage: String,
    val requirements: List<String>,
)
