/*
 * Callbacks a screen implements so its presenter can report loading, errors, results and updates.
 */
package com.beldalin.business.mvp.views

interface FastAccessRequestView {
    fun showError(error: String)
    fun startLoading()
    fun endLoading()
    fun showTrueResult()
    fun showFalseResult()
    fun showUserCleared()
    fun showFastAccessUpdated()
}
