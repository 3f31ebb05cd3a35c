/*
 * Loads the signed-in user's info with the token and id from UserHelper and hands it to
 * HomeProfileView between startLoading and endLoading, keeping each subscription so destroy can
 * cancel requests still running.
 */
package com.beldalin.business.presenters.home

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.home.HomeProfileView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class HomeProfilePresenter(private val itemView: HomeProfileView) {

    private val mService = RetrofitCommon.service
    private val compositeDisposable = CompositeDisposable()

    fun loadUser() {
        itemView.startLoading()
        // The request runs on the IO scheduler and its result is observed on the main thread, so
        // both view callbacks run there.
        val disposable = mService.getUserInfo(
            token = UserHelper.token,
            id = UserHelper.id
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.showUser(it)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
        compositeDisposable.add(disposable)
    }

    fun destroy() {
        // A disposed CompositeDisposable disposes anything added later at once, so a loadUser
        // after destroy cancels its own request.
        compositeDisposable.dispose()
    }

}
