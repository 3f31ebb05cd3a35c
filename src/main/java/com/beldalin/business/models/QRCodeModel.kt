/*
 * Holds a company name and a qr string, with Gson mapping company_name.
 */
package com.beldalin.business.models

import com.google.gson.annotations.SerializedName

data class QRCodeModel(
    @SerializedName("company_name")
    val companyName: String,
    val qr: String
)
