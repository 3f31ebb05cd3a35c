/*
 * Callbacks that report an order id as correct, or that the order is not correct.
 */
package com.beldalin.business.views

interface QROrderNumberView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showOrderCorrect(orderId: Long)

    fun showNotCorrect()

}
