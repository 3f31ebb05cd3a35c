/*
 * Holds one attachment: id, title, remote image URL and an optional local Uri.
 */
package com.beldalin.business.models.services_models

import android.net.Uri

data class ServiceAttachmentModel(
    val id: Int,
    val title: String,
    val imageUrl: String,
    val imageUri: Uri? = null
)
