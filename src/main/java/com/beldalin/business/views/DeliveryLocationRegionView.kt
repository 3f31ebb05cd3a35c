/*
 * Callbacks for choosing a region: loading and error hooks, a list of LocationModel, or an empty
 * state.
 */
package com.beldalin.business.views

import com.beldalin.business.models.LocationModel

interface DeliveryLocationRegionView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showLocations(locationsList: List<LocationModel>)

    fun showEmptyList()

}
