/*
 * Describes one comment whose replies nest as further EducationCommentModel entries in answers,
 * with an optional image bitmap.
 */
package com.beldalin.business.models.education_models

import android.graphics.Bitmap

/**
 * answersCount is stored apart from answers, so the two values need not match.
 */
data class EducationCommentModel(
    val author: String,
    val authorImageUrl: String = "",
    val starsCount: Int = 0,
    val commentedTime: String,
    val commentText: String = "",
    val answersCount: Int = 0, //quantity of responses
    val answers: MutableList<EducationCommentModel> = mutableListOf(),
    val commentImageBitmap: Bitmap? = null
)
