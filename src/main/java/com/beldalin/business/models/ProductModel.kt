/*
 * Holds one product's catalogue, pricing, stock and seller-rating data as a value object. Only
 * name is required and every other field has a default. likeProductsList nests further
 * ProductModel instances.
 */
package com.beldalin.business.models

import com.beldalin.business.models.goods_models.GoodsSectionModel
import java.util.Date

/**
 * As a data class, equals, hashCode and copy use every field, including the var orderCount, so
 * changing it alters the hash of a product held in a hash set or map. copy reuses the same
 * category list, and comingDate defaults to creation time.
 */
data class ProductModel(
    val name: String,
    val number: Long = 0,
    val colorName: String? = null,
    val colorsImageList: List<String>? = null,
    val size: String = "",
    val sizeList: List<Double>? = null,
    val overview: String = "",
    val seller: String = "",
    val evaluation: Int = 0,
    val price: Int = 0,
    val firstImage: String = "",
    val secondImage: String = "",
    val thirdImage: String = "",
    val imageUrl: String? = null,
    val imageUrlList: List<String>? = null,
    val allOrdersCount: Int = 0,
    val inStock: Int = 0,
    val rating: Int? = null,
    val leftovers: Int = 0,
    val sellerVoteAvg: Double = 0.0,
    val sellerVotesCount: Int = 0,
    val likeProductsList: List<ProductModel>? = null,
    val warehousePlace: String = "",
    val comingDate: Date = Date(),
    val discount: Int = 0,
    var orderCount: Int = 0,
    val voteAvg: Double = 0.0,
    val voteCount: Int = 0,
    val deliveryPrice: Int = 0,
    val isPromotional: Boolean = false,
    val imageRes: Int = 0,
    val imageResList: List<Int> = mutableListOf(),
    val id: Int = 0,
    val article: String = "",
    val status: String = "",
    val category: MutableList<GoodsSectionModel> = mutableListOf()
)
