/*
 * A top catalog group with child nodes, an image resource id and a checked flag.
 */
package com.beldalin.business.models.catalog_models

data class CatalogParentItemModel(
    val title: String,
    val children: List<CatalogChildItemModel> = mutableListOf(),
    var imageRes: Int = 0,
    var checked: Boolean = false,
)
