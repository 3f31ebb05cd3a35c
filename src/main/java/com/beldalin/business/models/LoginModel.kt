/*
 * Gson maps the JSON key session_status to sessionStatus; other fields keep their own names.
 */
package com.beldalin.business.models

import com.google.gson.annotations.SerializedName

data class LoginModel(
    val id: Long,
    val phone: String,
    val token: String,
    val roles: List<String>,
    @SerializedName("session_status")
    val sessionStatus: String
)
