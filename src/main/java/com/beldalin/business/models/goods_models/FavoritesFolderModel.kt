/*
 * Holds a favorites folder with a fixed id, a title that can be changed, and its item count.
 */
package com.beldalin.business.models.goods_models

data class FavoritesFolderModel(
    val id: Int,
    var title: String,
    val count: Int
)
