/*
 * Loads the portfolios of a given user, who need not be the signed-in one, while authenticating
 * with the signed-in user's token. A null id is rejected up front with an error message and no
 * request. Otherwise the list is fetched on an IO thread and delivered on the main thread as
 * portfolios or as an empty state. Subscriptions are kept in a CompositeDisposable that dispose
 * releases.
 */
package com.beldalin.business.presenters.services

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.ServicesService
import com.beldalin.business.views.services.ServicesUserProfilePortfolioView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ServicesUserProfilePortfolioPresenter(
    private val itemView: ServicesUserProfilePortfolioView
) {
    private val mService: ServicesService = RetrofitCommon.getServicesService()
    private val compositeDisposable = CompositeDisposable()

    fun loadPortfolios(userId: Long?) {
        if (userId == null) {
            // This path never calls startLoading, so it also skips endLoading.
            itemView.showError("User id is null")
        } else {
            itemView.startLoading()
            val disposable = mService.getUserPortfolios(UserHelper.token, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { list ->
                        if (list.isEmpty()) {
                            itemView.showEmptyList()
                        } else {
                            itemView.showPortfolios(list)
                        }
                        itemView.endLoading()
                    },
                    { e -> onPortfoliosError(e) }
                )
            compositeDisposable.add(disposable)
        }
    }

    private fun onPortfoliosError(e: Throwable) {
        itemView.showError(e.toString())
        itemView.endLoading()
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}
