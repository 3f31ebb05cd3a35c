/*
 * Pairs a title with a mutable checked flag that starts false.
 */
package com.beldalin.business.models

data class UserBusinessModel(
    val title: String,
    var checked: Boolean = false
)
