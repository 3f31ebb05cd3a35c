/*
 * Holds one candidate's resume as plain data, with defaults so callers can omit the image fields,
 * the two optional text fields and the response id list.
 */
package com.beldalin.business.models.vacancies_models

import android.net.Uri
import com.beldalin.business.models.KeySkillModel
import java.util.ArrayList

/**
 * The generated equals, hashCode and copy use every constructor property, so resumes with equal
 * ids but different respondsId contents are unequal. A copy() shares the same respondsId list,
 * while the default creates a new list for each instance.
 */
data class VacancyResumeModel(
    val id: Int,
    val imageUrl: String? = null,
    val title: String,
    val name: String,
    val age: Int,
    val phone: String,
    val email: String,
    val city: String,
    val employmentType: List<String>,
    val schedule: List<String>,
    val hasExperience: Boolean,
    val experienceFrom: Int?,
    val experienceTo: Int?,
    val educationType: String,
    val educationPlace: String?,
    val educationSpeciality: String,
    val graduateYear: Int,
    val keySkills: List<KeySkillModel>,
    val salary: Int,
    val salaryType: String,
    val lastWorkCompany: String,
    val lastWorkPosition: String,
    val lastUpdatedTime: String,
    val birthday: String,
    val gender: String,
    val nativeLanguage: String,
    val foreignLanguages: String="",
    val  lastWorkDescription: String="",
    val respondsId: ArrayList<Int>  = ArrayList(),
    val imageUri: Uri?  = null,
)
