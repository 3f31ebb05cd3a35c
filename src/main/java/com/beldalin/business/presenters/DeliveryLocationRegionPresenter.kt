/*
 * Loads the delivery regions set for the current user. The server's locations are matched against
 * the full region list from RegionsHelper, and the view gets the matches, an empty state or an
 * error.
 */
package com.beldalin.business.presenters

import android.content.Context

import com.beldalin.business.helpers.RegionsHelper
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.LocationModel
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.WarehousesService
import com.beldalin.business.views.DeliveryLocationRegionView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class DeliveryLocationRegionPresenter(private val itemView: DeliveryLocationRegionView) {
    private val mService: WarehousesService = RetrofitCommon.getWarehousesService()

    fun loadLocations(context: Context) {
        itemView.startLoading()
        mService.getLocations(UserHelper.getToken(), UserHelper.getId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map {
                // Keep only the known regions whose titles were returned by the server
                val list = arrayListOf<LocationModel>()
                // Matching runs on the main thread because map sits after observeOn. The result
                // keeps RegionsHelper's order and includes each of its entries at most once, e.g.
                // known regions A, B, C and a response containing C and A give [A, C].
                list.addAll(RegionsHelper.getAll(context).filter { location ->
                    it.contains(location.title)
                })
                return@map list
            }
            .subscribe({ list ->
                if (list.isEmpty()) {
                    itemView.showEmptyList()
                } else {
                    itemView.showLocations(list)
                }
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }
}
