/*
 * Callbacks that report loading, an error message, or that a warehouse was added.
 */
package com.beldalin.business.views

interface AddWarehouseView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showAdded()

}
