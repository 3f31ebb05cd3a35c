/*
 * Holds one vacancy in the shape Gson reads and writes, where annotated fields use the snake_case
 * key given and the others use their property name.
 */
package com.beldalin.business.models.vacancies_models

import com.google.gson.annotations.SerializedName
import com.beldalin.business.models.enums.ProductStatus

/**
 * Salary and experience are each kept as a from/to pair, keySkills is a map of strings, and
 * productStatus is parsed as a ProductStatus enum.
 */
data class Vacancies(
    val id: Long,
    val name: String,
    val currency: String,
    @SerializedName("customer_id") val customerId: Long,
    @SerializedName("customer_image") val customerImage: String,
    @SerializedName("salary_from") val salaryFrom: Float,
    @SerializedName("salary_to") val salaryTo: Float,
    @SerializedName("product_status") val productStatus: ProductStatus,
    @SerializedName("publication_date") val publicationDate: Long,
    val location: String,
    val requirements: String,
    val conditions: String,
    @SerializedName("key_skills") val keySkills: Map<String,String>,
    val title: String,
    @SerializedName("kind_of_work") val kindOfWork: String,
    @SerializedName("experience_from") val experienceFrom: Int,
    @SerializedName("experience_to") val experienceTo: Int,
    val duties:String
)
