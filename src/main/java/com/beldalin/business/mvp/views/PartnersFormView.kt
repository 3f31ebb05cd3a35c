/*
 * Screen callbacks for loading, errors, success, and showing a loaded User.
 */
package com.beldalin.business.mvp.views

import com.beldalin.business.models.User

interface PartnersFormView {
    fun showError(error: String)
    fun startLoading()
    fun endLoading()
    fun showSuccess()
    fun showResult(user: User)
}
