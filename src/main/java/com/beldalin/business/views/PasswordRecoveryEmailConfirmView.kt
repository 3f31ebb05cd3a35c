package com.beldalin.business.views

interface PasswordRecoveryEmailConfirmView {

    fun showError(error: String)

    /**
     * Separate from showError: showFailure carries no message, while showError takes one.
     */
    fun showFailure()

    fun startLoading()

    fun endLoading()

    fun showSuccess()

}
