/*
 * Loading and error callbacks, then either a list of Vacancies or an empty-state call.
 */
package com.beldalin.business.views.home

import com.beldalin.business.models.vacancies_models.Vacancies

interface HomeServicesVacanciesView {

    fun startLoading()
    fun endLoading()
    fun showError(error: String)
    fun showVacancies(courses: List<Vacancies>)
    fun showEmptyList()
}
