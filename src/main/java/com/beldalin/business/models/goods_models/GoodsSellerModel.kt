/*
 * Holds one seller's profile for display, from skills and counts to portfolio, reviews,
 * certificates, languages and education; images appear both as strings and as nullable Uri values.
 */
package com.beldalin.business.models.goods_models

import android.net.Uri
import com.beldalin.business.models.ProductModel
import com.beldalin.business.models.services_models.ServicesCertificateModel
import com.beldalin.business.models.services_models.ServicesPortfolioModel
import com.beldalin.business.models.services_models.ServicesReviewModel

/**
 * Every property has a default, so partial construction and copy() work; certificates alone among
 * the lists defaults to null, not empty, so callers must null-check it.
 */
data class GoodsSellerModel(
    val image: String = "",
    val name: String = "",
    val skills: List<String> = ArrayList(),
    val reviewsCount: Int = 0,
    val studentsCount: Int = 0,

    val aboutMe: String = "",
    val position: String = "",

    val products: List<ProductModel> = ArrayList(),
    val imageUri: Uri? = null,

    val portfolios: List<ServicesPortfolioModel> = ArrayList(),
    val reviews: List<ServicesReviewModel> = ArrayList(),
    val certificates: List<ServicesCertificateModel>? = null,

    val nativeLanguage: String = "",
    val foreignLanguages: String = "",
    val backgroundImageUrl: String = "",
    val imageUrl: String = "",
    val education: String = "",
    val educationType: String = "",
    val backgroundImageUri: Uri?=null
)
