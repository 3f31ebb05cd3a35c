/*
 * Holds chat header fields that Gson parses, with @SerializedName mapping the snake_case keys.
 */
package com.beldalin.business.models.vacancies_models

import com.google.gson.annotations.SerializedName

data class VacanciesChatModel(
    @SerializedName("company_name") val companyName: String,
    val title: String,
    @SerializedName("profile_image_url") val profileImageUrl: String,
    val position:String
)
