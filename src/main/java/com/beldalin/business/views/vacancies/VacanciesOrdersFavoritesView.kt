package com.beldalin.business.views.vacancies

import com.beldalin.business.models.vacancies_models.VacanciesRespondsFoldersModel

/**
 * Favorites folder callbacks: a full folder list, or one created folder as a single
 * VacanciesRespondsFoldersModel, plus empty, error and loading signals.
 */
interface VacanciesOrdersFavoritesView {
    fun showFolders(folders: List<VacanciesRespondsFoldersModel>)
    fun showCreated(folder: VacanciesRespondsFoldersModel)
    fun showEmptyList()
    fun showError(error: String)
    fun startLoading()
    fun endLoading()
}
