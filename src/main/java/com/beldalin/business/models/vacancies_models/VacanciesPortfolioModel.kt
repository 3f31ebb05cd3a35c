package com.beldalin.business.models.vacancies_models

/**
 * One portfolio entry of an applicant; the property names are the JSON keys.
 */
data class VacanciesPortfolioModel(
    val title: String,
    val price: Float,
    val currency: String
)
