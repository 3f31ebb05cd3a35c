/*
 * Callbacks that report loading, an error message, or that an address was added.
 */
package com.beldalin.business.views

interface AddAddressView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun onAddressAdded()

}
