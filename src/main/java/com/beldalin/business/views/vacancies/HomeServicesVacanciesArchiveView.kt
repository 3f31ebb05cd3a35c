/*
 * Same five callbacks as the active-vacancies contract, but declared as a separate type with no
 * shared parent.
 */
package com.beldalin.business.views.vacancies

import com.beldalin.business.models.vacancies_models.Vacancies

interface HomeServicesVacanciesArchiveView {

    fun showVacancies(courses: List<Vacancies>)
    fun showError(error: String)
    fun showEmptyList()
    fun startLoading()
    fun endLoading()
}
