package com.beldalin.business.views.professions

/**
 * Callbacks for profile creation to toggle loading, report an error, or signal that the profile
 * was created.
 */
interface ProfessionsCreateProfileView {

    fun startLoading()

    fun endLoading()
    fun profileCreated()

    fun showError(error: String)
}
