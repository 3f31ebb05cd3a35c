/*
 * Screen callbacks for loading, errors, and success results carrying a phone string.
 */
package com.beldalin.business.mvp.views

interface LoginView {
    fun showError(error: String)
    fun startLoading()
    fun endLoading()
    fun showSuccessResult(phone: String)
    fun showErrorResult()
}
