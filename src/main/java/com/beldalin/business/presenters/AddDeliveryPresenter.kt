/*
 * Posts a prepared DeliveryDTO through SellerDeliveriesService and reports the outcome to
 * AddDeliveryView, with loading shown until success or error.
 */
package com.beldalin.business.presenters

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.dto.DeliveryDTO
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.SellerDeliveriesService
import com.beldalin.business.views.AddDeliveryView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AddDeliveryPresenter(private val itemView: AddDeliveryView) {
    private val mService: SellerDeliveriesService = RetrofitCommon.getSellerDeliveriesService()

    fun addDelivery(deliveryDTO: DeliveryDTO) {
        itemView.startLoading()
        // Only the token is added here; the DTO is sent as given, and the subscription is not
        // stored, so nothing can cancel it.
        mService.addDelivery(
            token = UserHelper.getToken(), deliveryDTO = deliveryDTO
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.showAdded()
                itemView.endLoading()
            }, { error ->
                itemView.showError(error.toString())
                itemView.endLoading()
            })
    }
}
