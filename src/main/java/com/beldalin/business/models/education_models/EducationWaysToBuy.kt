/*
 * Holds one purchase option for an education product as read from JSON by Gson, which maps
 * snake_case keys onto these properties through SerializedName and also carries a list of
 * syllabuses.
 */
package com.beldalin.business.models.education_models

import com.google.gson.annotations.SerializedName
import com.beldalin.business.models.EducationProductSyllabusModel

/**
 * Product status is kept as a raw String, so its values are not checked against the ProductStatus
 * enum when read.
 */
data class EducationWaysToBuy(
    @SerializedName("ways_to_buy_id")
    val waysToBuyId: Long,
    @SerializedName("product_id")
    val productId: Long,
    val article: String,
    @SerializedName("seller_id")
    val sellerId: Long,
    val price: Float,
    val currency: String,
    @SerializedName("publication_date")
    val publicationDate: Long,
    val overview: String,
    @SerializedName("vote_avg")
    val voteAvg: Float,
    @SerializedName("vote_count")
    val voteCount: Int,
    @SerializedName("product_status")
    val productStatus: String,

    val syllabuses: List<EducationProductSyllabusModel>
)
