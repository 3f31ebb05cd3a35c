/*
 * Pairs a lecture title with an Android video Uri, which is null unless given.
 */
package com.beldalin.business.models.education_models

import android.net.Uri

data class EducationLecturesVideoModel(
    val title: String,
    val videoUri: Uri? = null
)
