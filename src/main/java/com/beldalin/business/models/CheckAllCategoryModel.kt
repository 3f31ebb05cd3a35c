/*
 * Category title with a count and a mutable checked flag that defaults to unchecked.
 */
package com.beldalin.business.models

data class CheckAllCategoryModel(
    val title: String,
    val count: Int,
    var checked: Boolean = false,
)
