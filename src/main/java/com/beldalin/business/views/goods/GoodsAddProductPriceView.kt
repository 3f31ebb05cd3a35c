/*
 * Declares the same five callbacks as GoodsAddProductAvailableView: two loading toggles, an error
 * text, a warehouse list and an empty-list signal.
 */
package com.beldalin.business.views.goods

import com.beldalin.business.models.WarehouseModel

interface GoodsAddProductPriceView {

    fun startLoading()
    fun endLoading()
    fun showError(error: String)

    fun showWarehouses(warehouses: List<WarehouseModel>)
    fun showEmptyList()
}
