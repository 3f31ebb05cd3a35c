/*
 * Holds one user record read from JSON with Gson, where SerializedName maps snake_case keys such
 * as full_name onto properties, and unannotated properties match keys by their own names.
 */
package com.beldalin.business.models

import com.google.gson.annotations.SerializedName

/**
 * linkedUsers is a MutableMap keyed by Long, so its entries can change after construction even
 * though the property is val.
 */
data class User(
    val id: Long,
    @SerializedName("full_name") val fullName: String,
    val email: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("background_url") val backgroundUrl : String,
    @SerializedName("phone_number") val phoneNumber: String,
    val country: String,
    val city: String,
    val region: String,
    val address: String,
    @SerializedName("locked") val locked: Boolean,
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("roles") val roles : List<String>,
    @SerializedName("company_name") val companyName: String,
    @SerializedName("linked_users") val linkedUsers: MutableMap<Long, String>,
    @SerializedName("seller_login") val sellerLogin: String
)
