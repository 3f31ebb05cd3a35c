/*
 * Callbacks for loading state and an error text, then either a list of order summaries or an empty
 * state.
 */
package com.beldalin.business.views.goods

import com.beldalin.business.models.goods_models.GoodsOrdersListModel

interface GoodsOrdersDeliveryPagerView {

    fun startLoading()
    fun endLoading()
    fun showError(error: String)
    fun showOrders(orders: List<GoodsOrdersListModel>)
    fun showEmptyList()
}
