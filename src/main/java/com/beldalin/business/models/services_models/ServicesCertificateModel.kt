/*
 * Holds one course certificate, with dates kept as plain strings and an optional image Uri.
 */
package com.beldalin.business.models.services_models

import android.net.Uri

data class ServicesCertificateModel(
    val courseName: String,
    val profession: String,
    val dateFrom: String,
    val dateTo: String,
    val imageUri: Uri? = null
)
