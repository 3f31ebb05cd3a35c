/*
 * Plain value holder pairing a parameter label, an integer value and an image resource id.
 */
package com.beldalin.business.models

data class DashboardModel(
    val param: String,
    val value: Int,
    val imageRes: Int
)
