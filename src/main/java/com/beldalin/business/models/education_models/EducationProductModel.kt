/*
 * Describes an education product read from JSON by Gson, with @SerializedName mapping snake_case
 * keys onto camelCase properties.
 */
package com.beldalin.business.models.education_models

import com.google.gson.annotations.SerializedName

data class EducationProductModel(
    val id: Long,
    val name: String,
    @SerializedName("poster_url")
    val posterUrl: String = "https://assets.adidas.com/images/h_840,f_auto,q_auto:sensitive,fl_lossy/38277b478a79419abf6da998000ab640_9366/Runfalcon_Shoes_Black_F36218_01_standard.jpg",
    @SerializedName("vote_count")
    val voteCount: Int = 0,
    @SerializedName("vote_avg")
    val voteAverage: Float = 0F,
    @SerializedName("refund_day")
    val refundDay: Int = 0,
    val isHit: Boolean = false,
    val status: String = "",
    val level: String = "",
    val language: String = "",
    val overview: String = "",
    val comments: List<Long> = mutableListOf(),
    @SerializedName("ways_to_buy")
    val waysToBuy: List<Long> = mutableListOf(),
    val price: Float = 0f,
    val currency: String = "",
    val discount: Int = 0,
    @SerializedName("parent_category")
    val parentCategory: String,
    val category: String,
    @SerializedName("child_category")
    val childCategory: String,
    val advantages: List<String>,
    val requirements: List<String>,
    @SerializedName("is_favorite")
    val isFavorite: Boolean = false,
    @SerializedName("welcome_message")
    val welcomeMessage: String,
    @SerializedName("congratulations_message")
    val congratulationsMessage: String
)
