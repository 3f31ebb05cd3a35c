/*
 * Display callbacks that receive a Vacancies list, an error message, an empty-list state, and
 * loading start and end signals.
 */
package com.beldalin.business.views.vacancies

import com.beldalin.business.models.vacancies_models.Vacancies

interface HomeServicesVacanciesActiveView {
    fun showVacancies(courses: List<Vacancies>)
    fun showError(error: String)
    fun showEmptyList()
    fun startLoading()
    fun endLoading()
}
