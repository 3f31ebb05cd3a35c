/*
 * Profile-creation callbacks: a no-argument success signal, an error message, and loading start
 * and end.
 */
package com.beldalin.business.views.vacancies

interface VacanciesCreateProfileView {
    fun profileCreated()
    fun showError(error: String)
    fun startLoading()
    fun endLoading()
}
