/*
 * Callbacks for a warehouse list screen: loading and error hooks, the list of WarehouseModel, and
 * a separate empty-list state, so an implementer must handle an empty result apart from the list
 * callback.
 */
package com.beldalin.business.views

import android.view.View
import com.beldalin.business.models.WarehouseModel

interface WarehousesView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    /**
     * Deletions report position and View through showDeleted.
     */
    fun showWarehouses(warehouses: List<WarehouseModel>)

    fun showEmptyList()

    fun showDeleted(deletedPos: Int, v: View)

}
