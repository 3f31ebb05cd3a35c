/*
 * Holds one candidate profile as decoded from JSON with Gson, covering personal details, desired
 * salary, the most recent job, education and languages. Each property is bound to a snake_case
 * JSON key through its annotation, so a Kotlin property can be renamed freely, while editing an
 * annotation string changes which key is read or written.
 */
package com.beldalin.business.models.vacancies_models

import com.google.gson.annotations.SerializedName
import com.beldalin.business.models.enums.SalaryType

/**
 * Only videoUrl is declared nullable, yet Gson fills fields by reflection, so a key missing from
 * the payload can still leave a non-null property holding null. Birth and last-work months are
 * strings while days and years are integers, and skills and foreign languages arrive as
 * string-to-string maps. The generated equals, hashCode and copy span every constructor property.
 */
data class VacanciesProfileModel(
    val id:Long,
    @SerializedName("full_name")
    val fullName:String,
    @SerializedName("user_id")
    val userId:Long,
    @SerializedName("about_me")
    val aboutMe:String,
    @SerializedName("image_url")
    val imageUrl:String,
    @SerializedName("video_url")
    val videoUrl:String?,
    @SerializedName("day_of_birth")
    val dayOfBirth:Int,
    @SerializedName("month_of_birth")
    val monthOfBirth:String,
    @SerializedName("year_of_birth")
    val yearOfBirth:Int,
    val country:String,
    val city:String,
    @SerializedName("desired_position")
    val desiredPosition:String,
    @SerializedName("desired_salary")
    val desiredSalary:Float,
    @SerializedName("salary_type")
    val salaryType: SalaryType,
    @SerializedName("currency")
    val currency:String,
    @SerializedName("has_work_experience")
    val hasWorkExperience:Boolean,
    @SerializedName("still_working")
    val stillWorking:Boolean,
    @SerializedName("last_work_from_year")
    val lastWorkYearFrom:Int,
    @SerializedName("last_work_from_month")
    val lastWorkMonthFrom:String,
    @SerializedName("last_work_to_year")
    val lastWorkYearTo:Int,
    @SerializedName("last_work_to_month")
    val lastWorkMonthTo:String,
    @SerializedName("last_work_country")
    val lastWorkCountry:String,
    @SerializedName("last_work_city")
    val lastWorkCity:String,
    @SerializedName("last_work_company_name")
    val lastWorkCompanyName:String,
    @SerializedName("last_work_company_position")
    val lastWorkCompanyPosition:String,
    @SerializedName("last_work_description")
    val lastWorkResponsibilities:String,
    @SerializedName("key_skills")
    val resumeKeySkills:Map<String,String>,
    @SerializedName("education_level")
    val educationLevel:String,
    @SerializedName("education_place")
    val nameOfInstitution:String,
    @SerializedName("year_of_graduate")
    val yearOfGraduate:Int,
    @SerializedName("native_language")
    val nativeLanguage:String,
    @SerializedName("foreign_languages")
    val foreignLanguages:Map<String,String>,
)
