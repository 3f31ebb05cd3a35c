/*
 * Callbacks that an implementor supplies to toggle loading, show an error text, and show either a
 * list of warehouses or an empty state.
 */
package com.beldalin.business.views.goods

import com.beldalin.business.models.WarehouseModel

interface GoodsAddProductAvailableView {

    fun startLoading()
    fun endLoading()
    fun showError(error: String)

    fun showWarehouses(warehouses: List<WarehouseModel>)
    fun showEmptyList()
}
