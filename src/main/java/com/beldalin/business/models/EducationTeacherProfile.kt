/*
 * Holds a teacher profile that Gson reads from JSON, mapping the snake_case keys onto camelCase
 * properties and nesting one test video.
 */
package com.beldalin.business.models

import com.google.gson.annotations.SerializedName

/**
 * The rating is stored as two separate numbers, vote_avg and vote_count, and neither is derived
 * from the other here.
 */
data class EducationTeacherProfile(
    val id: Long,
    @SerializedName("teacher_name")
    val teacherName: String,
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("about_me")
    val aboutMe: String,
    @SerializedName("vote_avg")
    val voteAvg: Float,
    @SerializedName("vote_count")
    val voteCount: Int,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("test_video")
    val testVideo: EducationTestVideo
)
