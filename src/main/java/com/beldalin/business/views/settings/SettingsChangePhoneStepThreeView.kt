package com.beldalin.business.views.settings

/**
 * Callbacks for this phone-change step, with separate success and failure results besides an error
 * message.
 */
interface SettingsChangePhoneStepThreeView {

    fun startLoading()
    fun endLoading()

    fun showSuccessResult()

    fun showErrorResult()
    fun showError(error: String)
}
