/*
 * Company profile holding its vacancies as a list of VacancyModel; no property carries a
 * @SerializedName override.
 */
package com.beldalin.business.models.vacancies_models

data class VacancyCompanyModel(
    val id: Int,
    val name: String,
    val city: String,
    val checked: Boolean,
    val imageUrl: String,
    val description: String,
    val vacancies: List<VacancyModel>,
    val companyType: String,
    val site: String,
)
