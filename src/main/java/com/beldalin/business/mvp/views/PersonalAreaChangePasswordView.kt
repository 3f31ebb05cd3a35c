/*
 * Screen callbacks for loading, errors, and the outcomes of a password change.
 */
package com.beldalin.business.mvp.views

interface PersonalAreaChangePasswordView {
    fun showError(error: String)
    fun startLoading()
    fun endLoading()
    fun passwordChangedInDb()
    fun showSuccess()
}
