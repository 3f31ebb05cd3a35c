/*
 * A named product with a count, showing images from remote URLs or local resource ids, both
 * nullable.
 */
package com.beldalin.business.models

data class HomeProductModel(
    val imageUrlList: List<String>?,
    val imageResList: List<Int>?,
    val name: String,
    val count: Int
)
