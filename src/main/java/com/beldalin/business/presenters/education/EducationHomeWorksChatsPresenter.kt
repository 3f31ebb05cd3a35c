/*
 * Loads one page of chats for a homework and tells the view whether the page was empty, had chats
 * or failed. Each request's Disposable is kept in a CompositeDisposable, so dispose() cancels any
 * call still pending when the view goes away.
 */
package com.beldalin.business.presenters.education

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.education.EducationHomeWorksChatsView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class EducationHomeWorksChatsPresenter(
        private val itemView: EducationHomeWorksChatsView
) {

    private val mService = RetrofitCommon.educationHomeWorkService

    private val compositeDisposable = CompositeDisposable()

    /**
     * An empty page goes to showEmptyList rather than showChats. endLoading follows every outcome,
     * including errors, and the page number is passed to the service unchanged.
     */
    fun loadChats(homeWorkId: Long?, page: Int) {
        itemView.startLoading()
        if (homeWorkId != null) {
            val d = mService.getChats(UserHelper.token, homeWorkId, page)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ chats ->
                        if (chats.isEmpty()) {
                            itemView.showEmptyList()
                        } else {
                            itemView.showChats(chats)
                        }
                        itemView.endLoading()
                    }, { throwable ->
                        itemView.showError(throwable.toString())
                        itemView.endLoading()
                    })
            compositeDisposable.add(d)
        } else {
            itemView.showError("Home work id is null")
        }
    }

    /**
     * A disposed CompositeDisposable stays disposed and cancels anything added to it later, so a
     * new presenter is needed after this call.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }

}
