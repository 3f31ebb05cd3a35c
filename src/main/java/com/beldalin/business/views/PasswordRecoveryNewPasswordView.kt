package com.beldalin.business.views

interface PasswordRecoveryNewPasswordView {

    /**
     * Unlike the other views, error here is a non-null String, so callers must never pass null.
     */
    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showChanged()

}
