/*
 * A teacher profile: user id and about-me text, keyed user_id and about_me.
 */
package com.beldalin.business.models.dto.education

import com.google.gson.annotations.SerializedName

data class EducationTeacherProfileDTO(
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("about_me")
    val aboutMe: String
)
