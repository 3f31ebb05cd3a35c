/*
 * Plain value holder for one course material: an id, a title and a link string.
 */
package com.beldalin.business.models

data class EducationCourseMaterialsModel(
    val id: Long,
    val title: String,
    val link: String
)
