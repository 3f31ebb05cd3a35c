/*
 * Resume callbacks that deliver a VacanciesProfileModel and a User through separate calls, plus
 * errors, loading and a no-argument status-changed signal.
 */
package com.beldalin.business.views.vacancies

import com.beldalin.business.models.User
import com.beldalin.business.models.vacancies_models.VacanciesProfileModel

interface VacanciesResumeView {
    fun showProfile(profile: VacanciesProfileModel)
    fun showUser(user: User)
    fun showError(error: String)
    fun startLoading()
    fun endLoading()
    fun showStatusChanged()

}
