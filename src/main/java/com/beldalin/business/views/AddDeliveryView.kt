/*
 * Callbacks that report loading, an error message, or that a delivery was added.
 */
package com.beldalin.business.views

interface AddDeliveryView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showAdded()

}
