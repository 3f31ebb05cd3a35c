/*
 * Carries one requisites record parsed by Gson, which maps snake_case JSON keys such as bank_bik
 * and bin_iin onto camelCase properties, while id binds by name.
 */
package com.beldalin.business.models

import com.google.gson.annotations.SerializedName

data class RequisitesModel(
    val id: Long,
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
