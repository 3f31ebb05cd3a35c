/*
 * Callbacks to toggle loading, report an error text, and show either a list of product posters or
 * an empty state.
 */
package com.beldalin.business.views.goods

import com.beldalin.business.models.goods_models.GoodsProductPosterModel

interface GoodsCreateProductChooseView {

    fun startLoading()
    fun endLoading()
    fun showError(error: String)
    fun showProducts(products: List<GoodsProductPosterModel>)
    fun showEmptyList()
}
