/*
 * Holds a video title with its syllabus and seller ids, which Gson reads from snake_case JSON
 * keys.
 */
package com.beldalin.business.models.dto.education

import com.google.gson.annotations.SerializedName

data class EducationVideoDTO(
    val title: String,
    @SerializedName("syllabus_id")
    val syllabusId:  Long,
    @SerializedName("seller_id")
    val sellerId:  Long,
)
