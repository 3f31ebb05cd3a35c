package com.beldalin.business.views.services

/**
 * Callbacks for posting a service: loading toggles, a posted confirmation, or an error message.
 */
interface ServicesCreateServiceView {

    fun startLoading()
    fun endLoading()

    fun showPosted()

    fun showError(error: String)
}
