/*
 * A home service tile with an image resource, a title, an optional Bundle and its Role.
 */
package com.beldalin.business.models

import android.os.Bundle
import com.beldalin.business.models.enums.Role

data class HomeServicesModel(
    val id: Int,
    val imageRes: Int,
    val title: String,
    val bundle: Bundle? = null,
    val role : Role
)
