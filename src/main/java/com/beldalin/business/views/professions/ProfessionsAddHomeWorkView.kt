package com.beldalin.business.views.professions

/**
 * Callbacks for the add-homework screen to show loading, a success result or an error.
 */
interface ProfessionsAddHomeWorkView {

    fun startLoading()

    fun endLoading()

    fun showSuccessResult()

    fun showError(error: String)
}
