/*
 * Immutable value grouping an image string, a name, a time and a last text.
 */
package com.beldalin.business.models.services_models

data class ServicesMessageModel(
    val image: String,
    val name: String,
    val time: String,
    val lastText: String
)
