package com.beldalin.business.views.vacancies

import com.beldalin.business.models.vacancies_models.VacancyRespondModel

/**
 * Response-list callbacks; showStatusChanged passes only an Int position, so the implementer must
 * find the changed item in the list it already holds.
 */
interface VacanciesOrdersRespondsView {
    fun showResponds(responds: List<VacancyRespondModel>)
    fun showError(error: String)
    fun showEmptyList()
    fun startLoading()
    fun endLoading()
    fun showStatusChanged(position: Int)
}
