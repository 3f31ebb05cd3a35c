/*
 * Template-list callbacks taking Vacancies items (the parameter is named courses), an error, an
 * empty state, and loading start and end.
 */
package com.beldalin.business.views.vacancies

import com.beldalin.business.models.vacancies_models.Vacancies

interface HomeServicesVacanciesTemplateView {
    fun showVacancies(courses: List<Vacancies>)
    fun showError(error: String)
    fun showEmptyList()
    fun startLoading()
    fun endLoading()
}
