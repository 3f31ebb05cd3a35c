/*
 * Loads one page of responds for the current user and shows them, an empty state or an error. The
 * request is subscribed on an IO thread with results observed on the main thread, and every
 * finishing path calls endLoading. The disposable is added to a CompositeDisposable, so dispose
 * can stop pending results from reaching a view that is gone.
 */
package com.beldalin.business.presenters.services

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.ServicesService
import com.beldalin.business.views.services.ServicesOrdersRespondsView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ServicesOrdersRespondsPresenter(
    private val itemView: ServicesOrdersRespondsView
) {
    private val mService: ServicesService = RetrofitCommon.getServicesService()
    private val compositeDisposable = CompositeDisposable()

    fun loadResponds(page: Int) {
        itemView.startLoading()
        // UserHelper.id is sent in the customer-id position, next to the token and the requested
        // page.
        val disposable = mService.getRespondsByCustomerId(UserHelper.token, UserHelper.id, page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { list ->
                    if (list.isEmpty()) {
                        itemView.showEmptyList()
                    } else {
                        itemView.showResponds(list)
                    }
                    itemView.endLoading()
                },
                { e -> onRespondsError(e) }
            )
        compositeDisposable.add(disposable)
    }

    private fun onRespondsError(e: Throwable) {
        itemView.showError(e.toString())
        itemView.endLoading()
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}
