/*
 * Has the same order-list callbacks as the delivery and pick-up pager views, plus showConfirmed,
 * which receives an orderId typed as Long.
 */
package com.beldalin.business.views.goods

import com.beldalin.business.models.goods_models.GoodsOrdersListModel

interface GoodsOrdersOrdersPagerView {

    fun startLoading()
    fun endLoading()
    fun showError(error: String)
    fun showOrders(orders: List<GoodsOrdersListModel>)
    fun showEmptyList()
    fun showConfirmed(orderId: Long)
}
