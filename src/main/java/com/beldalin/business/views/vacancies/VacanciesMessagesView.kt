/*
 * Conversation-list callbacks taking VacanciesMessagesListModel items, with error, empty-state and
 * loading signals.
 */
package com.beldalin.business.views.vacancies

import com.beldalin.business.models.vacancies_models.VacanciesMessagesListModel

interface VacanciesMessagesView {
    fun showMessagesList(messages: List<VacanciesMessagesListModel>)
    fun showError(error: String)
    fun showEmptyList()
    fun startLoading()
    fun endLoading()
}
