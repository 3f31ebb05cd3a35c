/*
 * Holds one vacancy exchanged as JSON through Gson. SerializedName binds snake_case keys such as
 * salary_from to camelCase properties, and unannotated fields such as currency use their own names
 * as keys.
 */
package com.beldalin.business.models.dto.vacancies

import com.google.gson.annotations.SerializedName
import com.beldalin.business.models.enums.ProductStatus

/**
 * Salary and experience each come as a from/to pair. keySkills is a string-to-string map, and
 * productStatus is read into a ProductStatus constant.
 */
data class VacanciesDTO(
    val currency: String,
    @SerializedName("customer_id")
    val customerId: Long,
    @SerializedName("salary_from")
    val salaryFrom: Float,
    @SerializedName("salary_to")
    val salaryTo: Float,
    @SerializedName("covering_letter")
    val coveringLetter: Boolean,
    @SerializedName("video_resume")
    val videoResume: Boolean,
    val template: Boolean,
    @SerializedName("product_status")
    val productStatus: ProductStatus,
    val location: String,
    val requirements: String,
    val conditions: String,
    @SerializedName("key_skills")
    val keySkills: Map<String, String>,
    val title: String,
    @SerializedName("kind_of_work")
    val kindOfWork: String,
    @SerializedName("experience_from")
    val experienceFrom: Int,
    @SerializedName("experience_to")
    val experienceTo: Int,
    val duties: String,
    @SerializedName("employment_type")
    val employmentType: String
) {
}
