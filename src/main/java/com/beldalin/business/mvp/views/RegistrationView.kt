/*
 * Screen callbacks for loading, a text result, and errors given as text or as an integer code.
 */
package com.beldalin.business.mvp.views

interface RegistrationView {
    fun showError(error: String)
    fun startLoading()
    fun endLoading()
    fun showResult(result: String)
    fun showError(errorCode: Int)
}
