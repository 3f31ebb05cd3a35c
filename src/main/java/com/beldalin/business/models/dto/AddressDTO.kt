/*
 * An address record mapped by Gson, where the annotated fields read snake_case JSON keys such as
 * work_time, and flat and floor are nullable.
 */
package com.beldalin.business.models.dto

import com.google.gson.annotations.SerializedName

data class AddressDTO(
    val address: String = "",
    @SerializedName("work_time")
    val workTime: String = "",
    val country: String = "",
    val location: String = "",
    @SerializedName("home_number")
    val homeNumber: Int = 0,
    @SerializedName("is_house")
    val isHouse: Boolean = false,
    val flat: Int? = 0,
    val floor: Int? = 0,
)
