/*
 * Loading and error callbacks, plus showSent, which carries a productId typed as Long.
 */
package com.beldalin.business.views.goods

interface GoodsCreateNewProductView {

    fun startLoading()
    fun endLoading()
    fun showError(error: String)
    fun showSent(productId: Long)
}
