package com.beldalin.business.models.services_models

import com.beldalin.business.models.enums.ProductStatus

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

/**
 * The order as a Services row: its status ("open", "in_progress", "past") becomes the matching
 * product status, which the order lists' filters compare.
 */
fun ServicesServiceModel.toServices(): Services {
    val productStatus = when (status) {
        "open" -> ProductStatus.ACTIVE
        "in_progress" -> ProductStatus.WAITING
        "past" -> ProductStatus.ARCHIVE
        else -> ProductStatus.NOT_ACTIVE
    }
    return Services(id.toLong(), title, "usd", 0, "", priceFrom.toFloat(), priceTo.toFloat(), productStatus, 0, "",
        keySkills.associateWith { "" }, title, listOf(link), aboutProject, bidsCount)
}
