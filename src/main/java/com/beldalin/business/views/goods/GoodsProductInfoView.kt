/*
 * Twelve callbacks. They cover the loading toggles and an error text, the product model, and a
 * favorite state split into showFavorite and showNotFavorite. The rest cover a List<Long> of
 * carts, last and similar product posters, each paired with its own empty-state call, and a list
 * of ways to buy.
 */
package com.beldalin.business.views.goods

import com.beldalin.business.models.goods_models.GoodsProductModel
import com.beldalin.business.models.goods_models.GoodsProductPosterModel
import com.beldalin.business.models.goods_models.GoodsWayToBuyModel

interface GoodsProductInfoView {

    fun startLoading()
    fun endLoading()
    fun showError(error: String)
    fun showProduct(product: GoodsProductModel)
    fun showFavorite()
    fun showNotFavorite()
    fun showInCarts(carts: List<Long>)
    fun showLastProducts(products: List<GoodsProductPosterModel>)
    fun showEmptyLastProducts()
    fun showSimilarProducts(products: List<GoodsProductPosterModel>)
    fun showEmptySimilarProducts()
    fun showSellers(wayToBuys: List<GoodsWayToBuyModel>)
}
