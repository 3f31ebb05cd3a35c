/*
 * Sends the new email to the server for the signed-in user, identified by the stored token and id,
 * and shows whether the change went through. The request runs on an IO thread and its reply
 * reaches the view on the main thread, where both the result path and the error path end loading.
 */
package com.beldalin.business.presenters.settings

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.RetrofitService
import com.beldalin.business.views.settings.SettingsChangeEmailStepThreeView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class SettingsChangeEmailStepThreePresenter(
    private val itemView: SettingsChangeEmailStepThreeView
) {

    /**
     * Для обращения к функции на сервере
     */
    private val mService: RetrofitService

    /**
     * Сбрасывает подписку, нужен для работы с реактивностью.
     */
    private val compositeDisposable: CompositeDisposable

    init {
        mService = RetrofitCommon.service
        compositeDisposable = CompositeDisposable()
    }

    /**
     * Сбрасывает подписку
     */
    fun dispose() {
        // Guarding on size leaves an unused composite open; after disposal, a later changeEmail
        // call has its subscription disposed as soon as it is added.
        if (compositeDisposable.size() > 0) {
            compositeDisposable.dispose()
        }
    }

    /**
     * Смена почты пользователя
     */
    fun changeEmail(email: String) {
        itemView.startLoading()
        // Token and id are read when the call is made, so the request uses whichever user is
        // stored at that moment.
        val disposable = mService.changeEmail(UserHelper.getToken(), UserHelper.getId(), email)
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribeOn(
                Schedulers.io()
            )
            .subscribe({ result ->
                if (result) {
                    itemView.showSuccessResult()
                } else {
                    itemView.showErrorResult()
                }
                itemView.endLoading()
            }) { e ->
                itemView.showError(e.toString())
                itemView.endLoading()
            }
        compositeDisposable.add(disposable)
    }
}
