/*
 * Single-profile callbacks: one VacanciesProfileModel, an error message, and loading start and
 * end, with no empty-state callback.
 */
package com.beldalin.business.views.vacancies

import com.beldalin.business.models.vacancies_models.VacanciesProfileModel

interface VacanciesUserProfileProfileView {
    fun showProfile(profile: VacanciesProfileModel)
    fun showError(error: String)
    fun startLoading()
    fun endLoading()
}
