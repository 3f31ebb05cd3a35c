/*
 * Request payload for a services listing, written with Gson's SerializedName so several properties
 * travel under snake_case JSON keys.
 */
package com.beldalin.business.models.services_models

import com.google.gson.annotations.SerializedName
import okhttp3.MultipartBody

/**
 * Gson writes salaryFrom and salaryTo as price_from and price_to, so the Kotlin names differ from
 * the keys on the wire; unannotated properties keep their own names.
 */
data class ServicesDTO(
    val currency: String,
    @SerializedName("customer_id")
    val customerId: Long,
    @SerializedName("price_from")
    val salaryFrom: Float,
    @SerializedName("price_to")
    val salaryTo: Float,
    val location: String,
    @SerializedName("key_skills")
    val keySkills: Map<String, String>,
    val title: String,
    @SerializedName("attachments")
    val attachments: List<MultipartBody.Part>,
    val overview: String
)
