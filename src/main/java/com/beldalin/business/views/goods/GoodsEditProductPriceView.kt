/*
 * Declares exactly the same seven callbacks as GoodsEditProductAvailableView. The two interfaces
 * share no supertype, so a change to one does not carry over to the other.
 */
package com.beldalin.business.views.goods

import com.beldalin.business.models.WarehouseModel
import com.beldalin.business.models.goods_models.GoodsWaysToBuyPropertyModel

interface GoodsEditProductPriceView {

    fun startLoading()
    fun endLoading()
    fun showError(error: String)

    fun showLoadedProperties(properties: List<GoodsWaysToBuyPropertyModel>)
    fun showSellerProductProperties(properties: List<GoodsWaysToBuyPropertyModel>)
    fun showWarehouses(warehouses: List<WarehouseModel>)
    fun showEmptyList()
}
