/*
 * Holds a user's bank requisites; Gson maps each property to a snake_case JSON key.
 */
package com.beldalin.business.models.dto

import com.google.gson.annotations.SerializedName

/**
 * All six properties are required and non-null at construction.
 */
data class RequisitesDTO(
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("requisite_name")
    val requisiteName: String,
    @SerializedName("bank_bik")
    val bankBik: String,
    @SerializedName("bin_iin")
    val binIin: String,
    @SerializedName("personal_account")
    val personalAccount: String,
    @SerializedName("full_name")
    val fullName: String
)
