package com.beldalin.business.views.services

import com.beldalin.business.models.vacancies_models.VacanciesPortfolioModel

/**
 * Callbacks through which a portfolio screen shows loading, a list of portfolio models, an empty
 * state or an error.
 */
interface ServicesUserProfilePortfolioView {

    fun startLoading()
    fun endLoading()

    fun showEmptyList()

    fun showPortfolios(portfolios: List<VacanciesPortfolioModel>)

    fun showError(error: String)
}
