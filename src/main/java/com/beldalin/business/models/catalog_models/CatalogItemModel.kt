/*
 * A plain catalog entry holding title, description and image text, all empty by default.
 */
package com.beldalin.business.models.catalog_models

data class CatalogItemModel(
    val title: String = "",
    val description: String = "",
    val image: String = "",
)
