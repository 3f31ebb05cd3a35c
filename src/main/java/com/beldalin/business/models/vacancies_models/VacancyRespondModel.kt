/*
 * Carries one response to a vacancy as Gson reads it from JSON. Each SerializedName maps a
 * snake_case key to a camelCase property, while date, location, title and currency match their
 * keys by name.
 */
package com.beldalin.business.models.vacancies_models

import com.google.gson.annotations.SerializedName

/**
 * The birth date comes as three fields, with the month as a String and the day and year as Ints.
 * Identifiers are Longs, and isFavorite stays mutable.
 */
data class VacancyRespondModel(
    @SerializedName("vacancy_id")
    val vacancyId: Long,
    @SerializedName("respond_id")
    val respondId: Long,
    @SerializedName("user_profile_id")
    val userProfileId: Long,
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("respond_status")
    val respondStatus: String,
    val date: String,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("image_url")
    val imageUrl: String,
    val location: String,
    val title: String,
    @SerializedName("desired_salary")
    val desiredSalary: Float,
    val currency: String,
    @SerializedName("day_of_birth")
    val dayOfBirth: Int,
    @SerializedName("month_of_birth")
    val monthOfBirth: String,
    @SerializedName("year_of_birth")
    val yearOfBirth: Int,
    @SerializedName("covering_letter")
    val coveringLetter: String,
    @SerializedName("is_favorite")
    var isFavorite: Boolean
)
