/*
 * Holds a freelancer's response with its status, cover letter and nullable billing terms.
 */
package com.beldalin.business.models.services_models

/**
 * status, isFavorite and blocked can change; isFavorite and blocked default to false.
 */
data class ServicesRespondModel(
    val id: Int,
    val freelancer: ServicesFreelancerModel,
    var status: String,
    val coveringLetter: String,
    var isFavorite: Boolean = false,
    val hourlyRate: Double?,
    val weeklyLimit: Int?,
    val maxWeeklyBill: Double?,
    val invoicesGenerated: String?,
    val automaticBilling: String?,
    val projectPrice: Double?,
    val isHourly: Boolean,
    var blocked: Boolean = false
)
