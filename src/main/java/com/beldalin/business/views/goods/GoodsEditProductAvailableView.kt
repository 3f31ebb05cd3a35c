/*
 * Besides loading and error callbacks, it receives two separate lists of the same property model
 * type, through showLoadedProperties and showSellerProductProperties. It also receives either
 * warehouses or an empty-list signal.
 */
package com.beldalin.business.views.goods

import com.beldalin.business.models.WarehouseModel
import com.beldalin.business.models.goods_models.GoodsWaysToBuyPropertyModel

interface GoodsEditProductAvailableView {

    fun startLoading()
    fun endLoading()
    fun showError(error: String)

    fun showLoadedProperties(properties: List<GoodsWaysToBuyPropertyModel>)
    fun showSellerProductProperties(properties: List<GoodsWaysToBuyPropertyModel>)
    fun showWarehouses(warehouses: List<WarehouseModel>)
    fun showEmptyList()
}
