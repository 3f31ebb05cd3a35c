/*
 * Pairs a course material's title with an OkHttp multipart part, for upload.
 */
package com.beldalin.business.models.dto.education

import okhttp3.MultipartBody

data class EducationCourseMaterialsDTO(
    val title: String,
    val material: MultipartBody.Part,
)
