/*
 * Callbacks that report loading, an error message, or that a ticket was created.
 */
package com.beldalin.business.views

interface CreateTicketView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun created()

}
