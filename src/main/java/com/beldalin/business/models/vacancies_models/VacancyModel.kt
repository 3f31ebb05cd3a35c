/*
 * Holds one vacancy's display and filter data as plain values; only isFavorite is a var, so it can
 * be toggled in place, and data-class equality includes that flag.
 */
package com.beldalin.business.models.vacancies_models

import com.beldalin.business.models.KeySkillModel

/**
 * The isFavorite, imageUrl and isRemote parameters have defaults, so callers may omit them; every
 * other field must be passed.
 */
data class VacancyModel(
    val id: Int,
    val companyName: String,
    val vacancyName: String,
    val location: String,
    val salaryFrom: Int,
    val salaryTo: Int,
    val task: String,
    val requirement: String,
    val advantages: String,
    val condition: String,
    val date: String,
    val firstExperience: Int,
    val secondExperience: Int,
    val typeOfEmployments: List<String>,
    val keySkills: List<KeySkillModel>,
    var isFavorite: Boolean = false,
    val imageUrl: String? = null,
    val vacancyStatus: String,
    val isRemote: Boolean = false
)
