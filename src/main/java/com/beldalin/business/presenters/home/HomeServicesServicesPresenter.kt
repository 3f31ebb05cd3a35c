/*
 * Loads one page of the UserHelper seller's services, filtered by the status string "ACTIVE", and
 * shows them in HomeServicesServicesView, requesting on the IO scheduler and updating the view on
 * the main thread.
 */
package com.beldalin.business.presenters.home

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.home.HomeServicesServicesView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class HomeServicesServicesPresenter(private val itemView: HomeServicesServicesView) {

    private val mService =
        RetrofitCommon.servicesService

    fun loadCourses(page: Int) {
        itemView.startLoading()
        mService.getSellerServicesByStatus(
            token = UserHelper.token,
            sellerId = UserHelper.id,
            status = "ACTIVE",
            page = page
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // An empty page shows the empty state rather than showServices; endLoading runs
                // after either branch, and also after showError on failure.
                if (it.isEmpty())
                    itemView.showEmptyList()
                else
                    itemView.showServices(it)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }

}
