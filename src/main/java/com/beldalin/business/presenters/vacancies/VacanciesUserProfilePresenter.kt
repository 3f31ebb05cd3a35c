/*
 * Fetches one user's profile through the vacancies service and hands it to the view, with
 * startLoading before the request and endLoading after it. The work runs on the IO scheduler and
 * the callbacks run on the main thread. The subscription is kept so dispose can cancel it.
 */
package com.beldalin.business.presenters.vacancies

import android.annotation.SuppressLint
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.VacanciesService
import com.beldalin.business.views.vacancies.VacanciesUserProfileView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

@SuppressLint("CheckResult")
class VacanciesUserProfilePresenter(private val itemView: VacanciesUserProfileView) {

    private val mService: VacanciesService = RetrofitCommon.vacanciesService
    private val compositeDisposable = CompositeDisposable()

    /**
     * A null id reports an error without starting a load. Otherwise every outcome ends the loading
     * state, and a failure passes the throwable's toString as the message.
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
     * Call this when the view goes away. The container cannot be reused after disposal.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }
}
