/*
 * Callbacks that report loading, an error message, or that the country has changed.
 */
package com.beldalin.business.views

interface AddressLocationView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun countryChanged()

}
