/*
 * A titled course video with attached materials, where free defaults to false in Kotlin
 * constructor calls.
 */
package com.beldalin.business.models

import com.google.gson.annotations.SerializedName

data class EducationVideoModel(
    val id : Long,
    val title : String,
    @SerializedName("video_url")
    val videoUrl : String,
    val materials : List<EducationCourseMaterialsModel>,
    val free : Boolean = false
)
