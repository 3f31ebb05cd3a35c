/*
 * Submits the new password at the end of recovery. sendPassword posts it with the UserHelper token
 * and id, and any successful reply, whatever its content, shows the changed state. The loader
 * starts before the request and ends on both success and error. Results are handled on the main
 * thread, and dispose() cancels a request still in flight.
 */
package com.beldalin.business.presenters

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.RetrofitService
import com.beldalin.business.views.PasswordRecoveryNewPasswordView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class PasswordRecoveryNewPasswordPresenter(private val itemView: PasswordRecoveryNewPasswordView) {

    private val mService: RetrofitService = RetrofitCommon.getService()
    private val compositeDisposable = CompositeDisposable()

    fun sendPassword(password: String) {
        itemView.startLoading()
        val disposable = mService.changePassword(UserHelper.token, UserHelper.id, password)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.showChanged()
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
        compositeDisposable.add(disposable)
    }

    fun dispose() {
        compositeDisposable.dispose()
    }

}
