/*
 * Requests a user's profile with the stored token and shows it in the view, calling startLoading
 * before the request and endLoading after either outcome. The call runs on the IO scheduler and
 * reports on the main thread. Its subscription goes into a CompositeDisposable that dispose
 * clears.
 */
package com.beldalin.business.presenters.vacancies

import android.annotation.SuppressLint
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.VacanciesService
import com.beldalin.business.views.vacancies.VacanciesUserProfileProfileView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

@SuppressLint("CheckResult")
class VacanciesUserProfileProfilePresenter(private val itemView: VacanciesUserProfileProfileView) {

    private val mService: VacanciesService = RetrofitCommon.vacanciesService
    private val compositeDisposable = CompositeDisposable()

    /**
     * For a null id only showError runs, so no loading indicator appears and no network call is
     * made.
     */
    fun loadProfile(userId: Long?) {
        if (userId == null) {
            itemView.showError("User id is null")
        } else {
            itemView.startLoading()
            val disposable = mService.getUserProfile(UserHelper.token, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // The profile is shown before loading ends. On error, the throwable's toString
                    // is shown instead.
                    itemView.showProfile(it)
                    itemView.endLoading()
                }, {
                    itemView.showError(it.toString())
                    itemView.endLoading()
                })
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Cancels a request still in flight, so no callback reaches a view that is gone. Later loads
     * on this instance are cancelled at once.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }
}
