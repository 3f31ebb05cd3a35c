/*
 * Immutable freelancer profile bundling skills, portfolios, reviews, education, certificates and
 * activity details.
 */
package com.beldalin.business.models.services_models

/**
 * Only certificates is nullable; every property from lastActive onward has a default (empty
 * string, zero or false), so callers may leave those out when building an instance.
 */
data class ServicesFreelancerModel(
    val id: Int,
    val name: String,
    val keySkills: List<String>,
    val portfolios: List<ServicesPortfolioModel>,
    val position: String,
    val reviews: List<ServicesReviewModel>,
    val imageUrl: String,
    val backgroundImageUrl: String,
    val aboutMe: String,
    val education: String,
    val educationType: String,
    val certificates: List<ServicesCertificateModel>?,
    val lastActive: String = "",
    val voteAvg: Float = 0f,
    val checked: Boolean = false,
    val jobType: String = "",
    val jobPlace: String = "",
    val hourlyPrice: Int = 0,
    val joinedDate: String = "",
    val chatId: Int = 0
)
