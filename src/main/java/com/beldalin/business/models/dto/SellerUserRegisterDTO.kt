/*
 * Groups a seller's contact, location and company details, with iinBin as a Long, into one
 * immutable registration value.
 */
package com.beldalin.business.models.dto

data class SellerUserRegisterDTO(
    val email: String,
    val fullName: String,
    val phone: String,
    val country: String,
    val city: String,
    val region: String,
    val typeOfProperty: String,
    val iinBin: Long,
    val companyName: String,
    val employeesCount: Int
)
