/*
 * Holds one vacancy response read by Gson; each @SerializedName ties a snake_case JSON key to a
 * property, and the key salary fills desiredSalary.
 */
package com.beldalin.business.models.services_models

import com.google.gson.annotations.SerializedName

/**
 * Only isFavorite is a var, so it can be changed after parsing.
 */
data class ServicesRespond(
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
    val title: String,
    @SerializedName("salary")
    val desiredSalary: Float,
    val currency: String,
    @SerializedName("is_favorite")
    var isFavorite: Boolean,
)
