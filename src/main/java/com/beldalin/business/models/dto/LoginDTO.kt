/*
 * Bundles phone, password and device strings into one immutable login payload.
 */
package com.beldalin.business.models.dto

data class LoginDTO(
    val phone: String,
    val password: String,
    val device: String
)
