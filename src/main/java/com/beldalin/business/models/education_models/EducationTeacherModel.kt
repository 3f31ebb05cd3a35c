/*
 * Describes a teacher profile for the education part of the app as one immutable data class,
 * gathering profile text, counts, and linked courses, portfolios, reviews and certificates.
 */
package com.beldalin.business.models.education_models

import android.net.Uri
import com.beldalin.business.models.services_models.ServicesCertificateModel
import com.beldalin.business.models.services_models.ServicesPortfolioModel
import com.beldalin.business.models.services_models.ServicesReviewModel

/**
 * Every property has a default, so EducationTeacherModel() builds an empty teacher; only
 * certificates defaults to null instead of an empty list.
 */
data class EducationTeacherModel(
    val image: String = "",
    val name: String = "",
    val skills: List<String> = ArrayList(),
    val reviewsCount: Int=  0,
    val studentsCount: Int = 0,
    val aboutMe: String= "",
    val position : String= "",
    val courses: List<EducationProductModel> = ArrayList(),
    val imageUri: Uri? =null,
    val portfolios: List<ServicesPortfolioModel> = ArrayList(),
    val reviews: List<ServicesReviewModel> = ArrayList(),
    val certificates: List<ServicesCertificateModel>? = null,
    val nativeLanguage: String = "",
    val foreignLanguages: String = "",
    val backgroundImageUrl: String = "",
    val imageUrl : String = "",
    val education : String = "",
    val educationType : String = "",
    val backgroundImageUri: Uri? =null
)
