/*
 * Profile decoded by Gson, where @SerializedName maps snake_case JSON keys such as
 * name_of_institution onto Kotlin property names. The id and currency fields have no annotation,
 * so Gson looks them up under their own property names.
 */
package com.beldalin.business.models.services_models

import com.google.gson.annotations.SerializedName

data class ServicesProfileModel(
    val id: Long,
    @SerializedName("user_id") val userId: Long,
    @SerializedName("about_me") val aboutMe: String,
    @SerializedName("position") val position: String,
    @SerializedName("full_name") val fullName: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("salary") val salary: Float,
    @SerializedName("salary_type") val salaryType: String,
    val currency: String,
    @SerializedName("key_skills") val keySkills: Map<String, String>,
    @SerializedName("education_level") val educationLevel: String,
    @SerializedName("name_of_institution") val educationPlace: String,
    @SerializedName("year_of_graduate") val graduateYear: Int
)
