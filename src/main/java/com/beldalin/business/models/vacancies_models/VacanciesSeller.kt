/*
 * Seller profile parsed by Gson, where @SerializedName binds snake_case JSON keys such as vote_avg
 * and image_url to camelCase properties.
 */
package com.beldalin.business.models.vacancies_models

import com.google.gson.annotations.SerializedName

data class VacanciesSeller(
    val id: Long,
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("about_me")
    val aboutMe: String,
    @SerializedName("vote_avg")
    val voteAvg: Float,
    @SerializedName("vote_count")
    val voteCount: Int,
    @SerializedName("image_url")
    val imageUrl: String
)
