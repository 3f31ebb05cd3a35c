package com.beldalin.business.views.professions

/**
 * Callbacks for the add-test screen to show loading, a success result or an error.
 */
interface ProfessionsAddTestView {

    fun startLoading()

    fun endLoading()

    fun showSuccessResult()

    fun showError(error: String)
}
