/*
 * Loads one page of the signed-in seller's services with status "ARCHIVE" for the view, following
 * the active-services flow with only the status string changed. The request runs on an IO thread,
 * and results and errors come back on the main thread. Each path ends with endLoading.
 * Subscriptions are held in a CompositeDisposable that dispose tears down.
 */
package com.beldalin.business.presenters.services

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.ServicesService
import com.beldalin.business.views.services.HomeServicesServicesArchiveView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class HomeServicesServicesArchivePresenter(
    private val itemView: HomeServicesServicesArchiveView
) {
    private val mService: ServicesService = RetrofitCommon.getServicesService()
    private val compositeDisposable = CompositeDisposable()
    fun loadCourses(page: Int) {
        itemView.startLoading()
        // The page number is passed through unchanged; the presenter keeps no paging state of its
        // own.
        compositeDisposable.add(mService.getSellerServicesByStatus(
            UserHelper.token, UserHelper.id, "ARCHIVE", page
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { list ->
                    if (list.isEmpty()) {
                        itemView.showEmptyList()
                    } else {
                        itemView.showServices(list)
                    }
                    itemView.endLoading()
                },
                { e -> loadCoursesOnError(e) }
            ))
    }

    private fun loadCoursesOnError(e: Throwable) {
        itemView.showError(e.toString())
        itemView.endLoading()
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}
