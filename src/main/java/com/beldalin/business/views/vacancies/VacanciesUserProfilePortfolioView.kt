/*
 * Portfolio callbacks: a VacanciesPortfolioModel list, an error message, an empty state, and
 * loading start and end.
 */
package com.beldalin.business.views.vacancies

import com.beldalin.business.models.vacancies_models.VacanciesPortfolioModel

interface VacanciesUserProfilePortfolioView {
    fun showPortfolios(portfolios: List<VacanciesPortfolioModel>)
    fun showError(error: String)
    fun showEmptyList()
    fun startLoading()
    fun endLoading()
}
