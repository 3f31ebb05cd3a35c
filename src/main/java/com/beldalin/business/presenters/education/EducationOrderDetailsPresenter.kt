/*
 * Fetches one education order and the seller products tied to a list of way-to-buy ids, and pushes
 * the results into EducationOrderDetailsView. Each request runs on the io scheduler and its result
 * is handled on the Android main thread. The order load uses startLoading/endLoading, while the
 * products load uses its own startProductsLoading/endProductsLoading pair, so each load's progress
 * is shown separately. A failure in either request goes to the same showError.
 */
package com.beldalin.business.presenters.education

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.education_models.EducationOrderModel
import com.beldalin.business.network.EducationService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.education.EducationOrderDetailsView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class EducationOrderDetailsPresenter constructor(private val itemView: EducationOrderDetailsView) {
    private val mService: EducationService = RetrofitCommon.educationService

    fun loadOrder(orderId: Long?) {
        // A null id reports an empty error message and never calls startLoading, so no endLoading
        // is needed.
        if (orderId == null) {
            itemView.showError("")
        } else {
            itemView.startLoading()
            mService.getOrderDetails(UserHelper.token, orderId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ model: EducationOrderModel ->
                        itemView.showOrder(model)
                        itemView.endLoading()
                    }) { e ->
                        itemView.showError(e.toString())
                        itemView.endLoading()
                    }
        }
    }

    fun loadProducts(waysToBuys: List<Long?>) {
        itemView.startProductsLoading()
        mService.getSellerProductsWithWaysToBuys(UserHelper.token, UserHelper.id, waysToBuys)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ list ->
                    itemView.showProducts(list)
                    itemView.endProductsLoading()
                }) { e ->
                    itemView.showError(e.toString())
                    itemView.endProductsLoading()
                }
    }
}
