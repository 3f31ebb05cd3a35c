/*
 * Starts password recovery for an email address. changePassword sends the address with the
 * UserHelper token, and on any successful reply passes the same address to the view through
 * requestSent. The loader ends on both success and error, results are handled on the main thread,
 * errors are shown as the throwable's text, and dispose() cancels a pending request.
 */
package com.beldalin.business.presenters

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.RetrofitService
import com.beldalin.business.views.PasswordRecoveryEmailView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class PasswordRecoveryEmailPresenter(private val itemView: PasswordRecoveryEmailView) {

    private val mService: RetrofitService = RetrofitCommon.getService()
    private val compositeDisposable = CompositeDisposable()

    fun changePassword(email: String) {
        itemView.startLoading()
        val disposable = mService.getPermissionChangePasswordWithEmail(UserHelper.token, email)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // The reply value is not read; only a successful arrival matters.
                itemView.requestSent(email)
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
