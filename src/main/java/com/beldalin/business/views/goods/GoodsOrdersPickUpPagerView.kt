/*
 * Declares the same five callbacks as GoodsOrdersDeliveryPagerView. The two interfaces have no
 * shared supertype, so each is changed separately.
 */
package com.beldalin.business.views.goods

import com.beldalin.business.models.goods_models.GoodsOrdersListModel

interface GoodsOrdersPickUpPagerView {

    fun startLoading()
    fun endLoading()
    fun showError(error: String)
    fun showOrders(orders: List<GoodsOrdersListModel>)
    fun showEmptyList()
}
