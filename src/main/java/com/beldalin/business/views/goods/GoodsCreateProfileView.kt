/*
 * Loading and error callbacks, plus profileCreated, which takes no arguments.
 */
package com.beldalin.business.views.goods

interface GoodsCreateProfileView {

    fun startLoading()
    fun endLoading()
    fun showError(error: String)
    fun profileCreated()
}
