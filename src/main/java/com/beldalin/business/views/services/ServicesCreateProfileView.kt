package com.beldalin.business.views.services

/**
 * Callbacks for services profile creation to toggle loading, report an error, or signal success.
 */
interface ServicesCreateProfileView {

    fun startLoading()

    fun endLoading()

    fun profileCreated()

    fun showError(error: String)
}
