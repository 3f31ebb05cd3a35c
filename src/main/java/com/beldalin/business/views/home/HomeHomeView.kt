/*
 * Loading and error callbacks, plus two calls with no arguments, notHasOneProfile and
 * hasOneProfile.
 */
package com.beldalin.business.views.home

interface HomeHomeView {

    fun notHasOneProfile()
    fun hasOneProfile()

    fun startLoading()
    fun endLoading()
    fun showError(error: String)
}
