/*
 * Fetches the profile of the user whose id is passed in and hands the model to the view. A null id
 * produces an immediate error and no network call. Otherwise the request runs on an IO thread, and
 * its result or error comes back on the main thread, where endLoading follows either outcome. Each
 * subscription joins a CompositeDisposable that dispose clears when the view is finished.
 */
package com.beldalin.business.presenters.services

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.services_models.ServicesProfileModel
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.ServicesService
import com.beldalin.business.views.services.ServicesUserProfileView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ServicesUserProfilePresenter(
    private val itemView: ServicesUserProfileView
) {
    private val mService: ServicesService = RetrofitCommon.getServicesService()
    private val compositeDisposable = CompositeDisposable()

    fun loadProfile(userId: Long?) {
        if (userId == null) {
            itemView.showError("User id is null")
        } else {
            itemView.startLoading()
            // The token belongs to the signed-in user, while userId selects whose profile is read.
            val disposable = mService.getUserProfile(UserHelper.token, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { model -> onProfileLoaded(model) },
                    { e -> onProfileError(e) }
                )
            compositeDisposable.add(disposable)
        }
    }

    private fun onProfileLoaded(model: ServicesProfileModel) {
        itemView.showProfile(model)
        itemView.endLoading()
    }

    private fun onProfileError(e: Throwable) {
        itemView.showError(e.toString())
        itemView.endLoading()
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}
