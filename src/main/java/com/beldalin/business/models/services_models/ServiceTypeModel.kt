/*
 * Describes a service category with its freelancer count; imageUrl defaults to null and imageRes
 * to 0.
 */
package com.beldalin.business.models.services_models

data class ServiceTypeModel(
    val id: Int,
    val imageUrl: String? = null,
    val name: String,
    val freelancersCount: Int,
    val imageRes: Int = 0
)
