package com.beldalin.business.views

import com.beldalin.business.models.LocationModel

interface DeliveryLocationRegionView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    /**
     * Elements here are non-null, unlike the nullable lists in DeliveriesView.
     */
    fun showLocations(locationsList: List<LocationModel>)

    fun showEmptyList()

}
