/*
 * Plain value pair of a category title and its status string.
 */
package com.beldalin.business.models

data class CatalogCategoryModel(
    val title: String,
    val status: String,
)
