/*
 * Requests permission to change the user's phone number by checking the entered phone and password
 * on the server, then tells the view whether it was granted. postPhonePassword starts loading,
 * subscribes on an IO thread and observes on the main thread, and its subscription joins a
 * composite that dispose() clears.
 */
package com.beldalin.business.presenters.settings

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.RetrofitService
import com.beldalin.business.views.settings.SettingsChangePhoneStepOneView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class SettingsChangePhoneStepOnePresenter(
    private val itemView: SettingsChangePhoneStepOneView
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
        if (compositeDisposable.size() > 0) {
            compositeDisposable.dispose()
        }
    }

    /**
     * Запрос разрешения на смену телефона по телефону и паролю
     */
    fun postPhonePassword(phone: String, password: String) {
        itemView.startLoading()
        // subscribeOn applies to the whole chain wherever it is placed, so the network call runs
        // on IO even though observeOn comes first; observeOn moves only the callbacks after it to
        // the main thread.
        val disposable = mService.getPermissionChangePhoneWithPhone(UserHelper.getToken(), phone, password)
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
