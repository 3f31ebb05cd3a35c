/*
 * Screen callbacks for loading, errors, yes/no results, an update signal, a LoginModel result and
 * a link.
 */
package com.beldalin.business.mvp.views

import com.beldalin.business.models.LoginModel

interface LoginOneView {
    fun showFalseResult()
    fun showTrueResult()
    fun showError(error: String)
    fun startLoading()
    fun endLoading()
    fun updated()
    fun showResult(login: LoginModel)
    fun showLink()
}
