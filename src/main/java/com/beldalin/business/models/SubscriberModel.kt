/*
 * Describes one subscriber parsed by Gson from the user_id, image_url and full_name keys.
 */
package com.beldalin.business.models

import com.google.gson.annotations.SerializedName

data class SubscriberModel(
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("full_name")
    val fullName: String
)
