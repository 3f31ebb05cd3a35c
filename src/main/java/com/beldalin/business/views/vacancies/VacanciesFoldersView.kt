/*
 * Folder callbacks: a VacanciesRespondsFoldersModel list, an empty state, a no-argument added
 * signal, errors and loading.
 */
package com.beldalin.business.views.vacancies

import com.beldalin.business.models.vacancies_models.VacanciesRespondsFoldersModel

interface VacanciesFoldersView {
    fun showAdded()
    fun showError(error: String)
    fun showFolders(folders: List<VacanciesRespondsFoldersModel>)
    fun showEmptyList()
    fun startLoading()
    fun endLoading()

}
