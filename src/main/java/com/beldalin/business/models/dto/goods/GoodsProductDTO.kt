/*
 * Holds a goods product's descriptive data as Gson reads it from JSON: name, article, a
 * three-level category path, brand, weight and volume as Floats, country, color and free-form
 * additional text.
 */
package com.beldalin.business.models.dto.goods

import com.google.gson.annotations.SerializedName

data class GoodsProductDTO(
    val name: String,
    val article: String,
    @SerializedName("parent_category")
    val parentCategory: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("child_category")
    val childCategory: String,
    val brand: String,
    val weight: Float,
    val volume: Float,
    val country: String,
    val color: String,
    val additional: String
)
