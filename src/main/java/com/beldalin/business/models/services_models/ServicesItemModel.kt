/*
 * Holds one service listing's title, price, description, post time, comment and view counters, and
 * tag list as an immutable value.
 */
package com.beldalin.business.models.services_models

data class ServicesItemModel(
    val title: String,
    val price: Long,
    val description: String,
    val postTime: String,
    val commentsCount: Int,
    val seenCount: Int,
    val tagsList: List<String>
)
