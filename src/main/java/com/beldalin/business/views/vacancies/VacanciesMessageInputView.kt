/*
 * showMessages takes a list of VacanciesMessageModel objects, while showMessage takes only a
 * String; the interface also has error, empty-state and loading callbacks.
 */
package com.beldalin.business.views.vacancies

import com.beldalin.business.models.vacancies_models.VacanciesMessageModel

interface VacanciesMessageInputView {
    fun showMessages(messages: List<VacanciesMessageModel>)
    fun showMessage(message: String)
    fun showError(error: String)
    fun showEmptyList()
    fun startLoading()
    fun endLoading()
}
