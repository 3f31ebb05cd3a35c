package com.beldalin.business.views.professions

/**
 * Callbacks for the add-video screen to show loading, a success result or an error.
 */
interface ProfessionsAddVideoView {

    fun startLoading()

    fun endLoading()

    fun showSuccessResult()

    fun showError(error: String)
}
