/*
 * Callbacks that report loading, an error message, or a sent request along with its email.
 */
package com.beldalin.business.views

interface PasswordRecoveryEmailView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun requestSent(email: String)

}
