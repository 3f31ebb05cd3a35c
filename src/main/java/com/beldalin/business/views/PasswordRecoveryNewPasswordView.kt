/*
 * Callbacks that report loading, an error message, or that the password was changed.
 */
package com.beldalin.business.views

interface PasswordRecoveryNewPasswordView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showChanged()

}
