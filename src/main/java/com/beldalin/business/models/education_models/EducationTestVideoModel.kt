/*
 * Holds one test video entry; unlike the teacher model, all five properties are required.
 */
package com.beldalin.business.models.education_models

data class EducationTestVideoModel(
    val id: Int,
    val imageRes: Int,
    val title: String,
    val date: String,
    val status: String
)
