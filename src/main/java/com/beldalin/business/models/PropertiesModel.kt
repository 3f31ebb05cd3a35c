/*
 * Pairs one parameter name with its string value, compared by both.
 */
package com.beldalin.business.models

data class PropertiesModel (
    val param : String,
    val value : String
)
