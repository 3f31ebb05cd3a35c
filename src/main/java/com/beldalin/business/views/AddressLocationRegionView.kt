/*
 * Callbacks that report loading, an error message, or that the location has changed.
 */
package com.beldalin.business.views

interface AddressLocationRegionView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun locationChanged()

}
