/*
 * Holds title, description and date text plus an image reference, with id defaulting to zero.
 */
package com.beldalin.business.models

data class MessagesTypeModel(
    val id: Int = 0,
    val imageRes: Int,
    val title: String,
    val description: String,
    val date: String
)
