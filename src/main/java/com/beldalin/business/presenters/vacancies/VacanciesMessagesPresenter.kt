/*
 * Loads one page of the message list for a vacancy and shows it, or an empty state, in the view.
 * The request runs on the io scheduler with callbacks on the Android main thread, and its
 * subscription is kept in a CompositeDisposable for dispose.
 */
package com.beldalin.business.presenters.vacancies

import android.util.Log

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.vacancies.VacanciesMessagesView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class VacanciesMessagesPresenter(private val itemView: VacanciesMessagesView) {
    private val mService = RetrofitCommon.vacanciesService
    private val compositeDisposable = CompositeDisposable()

    fun loadMessagesList(vacancyId: Long, page: Int){
        itemView.startLoading()

        // Each load logs the vacancy id at error level under the tag "TAG".
        Log.e("TAG", "loadMessagesList: $vacancyId")

        // The page is passed to the service unchanged. Both callbacks end with endLoading, so the
        // indicator clears on failure too.
        val disposable = mService.getMessagesList(UserHelper.token, UserHelper.id, vacancyId, page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isEmpty()){
                    itemView.showEmptyList()
                } else {
                    itemView.showMessagesList(it)
                }

                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })

        compositeDisposable.add(disposable)
    }

    fun dispose(){
        // Disposal happens only when at least one request was added. With none, the composite
        // stays open.
        if (compositeDisposable.size() > 0){
            compositeDisposable.dispose()
        }
    }
}
