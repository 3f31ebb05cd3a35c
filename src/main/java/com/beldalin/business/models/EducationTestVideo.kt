/*
 * A teacher's test video, linked back to its owning profile through profileId, with status kept as
 * free text.
 */
package com.beldalin.business.models

import com.google.gson.annotations.SerializedName

data class EducationTestVideo(
    val id: Long,
    val name: String,
    @SerializedName("video_url")
    val videoUrl: String,
    val time: Long,
    @SerializedName("profile_id")
    val profileId: Long,
    val status: String
)
