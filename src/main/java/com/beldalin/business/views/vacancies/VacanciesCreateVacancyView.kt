/*
 * Vacancy-posting callbacks: showPost carries no data, plus error and loading signals.
 */
package com.beldalin.business.views.vacancies

interface VacanciesCreateVacancyView {
    fun showPost()
    fun showError(error: String)
    fun startLoading()
    fun endLoading()
}
