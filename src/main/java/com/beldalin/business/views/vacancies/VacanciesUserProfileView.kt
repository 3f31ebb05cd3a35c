/*
 * Same four callbacks as VacanciesUserProfileProfileView, declared as an independent interface
 * with no shared parent.
 */
package com.beldalin.business.views.vacancies

import com.beldalin.business.models.vacancies_models.VacanciesProfileModel

interface VacanciesUserProfileView {
    fun showProfile(profile: VacanciesProfileModel)
    fun showError(error: String)
    fun startLoading()
    fun endLoading()
}
