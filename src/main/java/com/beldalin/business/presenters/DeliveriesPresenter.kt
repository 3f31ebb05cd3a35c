/*
 * Loads the current seller's deliveries into the view and deletes single deliveries by id.
 * Requests run on the IO scheduler, and view updates happen on the main thread.
 */
package com.beldalin.business.presenters

import android.view.View

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.SellerDeliveriesService
import com.beldalin.business.views.DeliveriesView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class DeliveriesPresenter(private val itemView: DeliveriesView) {
    private val mService: SellerDeliveriesService = RetrofitCommon.getSellerDeliveriesService()

    fun loadDeliveries(){
        itemView.startLoading()
        mService.getDeliveries(UserHelper.getToken(), UserHelper.getId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ list ->
                if (list.isEmpty()) {
                    // An empty response is handled as a success case of its own and is shown as
                    // the empty state instead of an empty list.
                    itemView.showEmptyList()
                } else {
                    itemView.showDeliveries(list)
                }
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }

    /**
     * position and v are only handed back to showDeleted on success so the view can remove that
     * row. No loading state is started here, though both outcomes call endLoading.
     */
    fun deleteDelivery(deliveryId: Long, position: Int, v: View) {
        mService.deleteDelivery(UserHelper.getToken(), deliveryId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.showDeleted(position, v)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }
}
