/*
 * Callbacks for a delivery list: loading and error hooks, the full list, an empty state, and a
 * deletion given as list position plus the android View involved.
 */
package com.beldalin.business.views

import android.view.View
import com.beldalin.business.models.DeliveriesModel

interface DeliveriesView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showDeliveries(deliveriesList: List<DeliveriesModel>)

    fun showDeleted(deletedPos: Int, v: View)

    fun showEmptyList()

}
