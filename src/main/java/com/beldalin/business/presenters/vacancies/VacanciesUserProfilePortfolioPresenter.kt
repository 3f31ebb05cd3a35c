/*
 * Loads a user's portfolio list from the vacancies service and shows either an empty-list state or
 * the items. The request uses the stored user token and runs on the IO scheduler, and its results
 * arrive on the main thread. dispose cancels any request still in flight.
 */
package com.beldalin.business.presenters.vacancies

import android.annotation.SuppressLint
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.VacanciesService
import com.beldalin.business.views.vacancies.VacanciesUserProfilePortfolioView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

@SuppressLint("CheckResult")
class VacanciesUserProfilePortfolioPresenter(private val itemView: VacanciesUserProfilePortfolioView) {

    private val mService: VacanciesService = RetrofitCommon.vacanciesService
    private val compositeDisposable = CompositeDisposable()

    /**
     * With a null id the view gets an error, and neither a loading indicator nor a request
     * follows.
     */
    fun loadPortfolios(userId: Long?) {
        if (userId == null) {
            itemView.showError("User id is null")
        } else {
            itemView.startLoading()
            val disposable =
                mService.getUserPortfolios(
                    UserHelper.token,
                    userId
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // An empty response shows the empty state instead of an empty list. Either
                        // way endLoading follows, as it also does on failure.
                        if (it.isEmpty())
                            itemView.showEmptyList()
                        else {
                            itemView.showPortfolios(it)
                        }
                        itemView.endLoading()
                    }, {
                        itemView.showError(it.toString())
                        itemView.endLoading()
                    })
            compositeDisposable.add(disposable)
        }
    }

    /**
     * After this, later loadPortfolios calls on this instance are cancelled as soon as they
     * subscribe, because the container is disposed.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }

}
