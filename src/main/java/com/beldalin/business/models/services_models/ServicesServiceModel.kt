package com.beldalin.business.models.services_models

/**
 * Only responds has a default, an empty list, so callers may omit it.
 */
data class ServicesServiceModel(
    val id: Int,
    val status: String,
    val title: String,
    val priceFrom: Int,
    val priceTo: Int,
    val bidsCount: Int,
    val averageBidPrice: Double,
    val closesDateLeft: Int,
    val responds: List<ServicesRespondModel> = ArrayList(),
    val link: String,
    val keySkills: List<String>,
    val aboutProject: String
)
