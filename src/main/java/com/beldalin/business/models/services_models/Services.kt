/*
 * Models one published service listing read from JSON; @SerializedName maps the server's
 * snake_case keys onto these camelCase properties, while unannotated fields such as name and title
 * match by their own names.
 */
package com.beldalin.business.models.services_models

import com.google.gson.annotations.SerializedName
import com.beldalin.business.models.enums.ProductStatus

/**
 * The pay range runs from salaryFrom to salaryTo in currency, productStatus is deserialized into
 * the ProductStatus enum, and attachmentUrls is a list of URL strings.
 */
data class Services(
    val id: Long,
    val name: String,
    val currency: String,
    @SerializedName("customer_id")
    val customerId: Long,
    @SerializedName("customer_image")
    val customerImage: String,
    @SerializedName("salary_from")
    val salaryFrom: Float,
    @SerializedName("salary_to")
    val salaryTo: Float,
    @SerializedName("product_status")
    val productStatus: ProductStatus,
    @SerializedName("publication_date")
    val publicationDate: Long,
    val location: String,
    @SerializedName("key_skills")
    val keySkills: Map<String, String>,
    val title: String,
    @SerializedName("attachment_urls")
    val attachmentUrls: List<String>,
    val overview: String,
    @SerializedName("responds_count")
    val respondsCount: Int
)
