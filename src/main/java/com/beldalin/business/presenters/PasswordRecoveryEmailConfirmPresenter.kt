/*
 * Confirms a mailed password-recovery code. sendCode posts the code with the token and id held in
 * UserHelper, and turns the server's boolean answer into success or failure on the view.
 * resendCode repeats the mail request and reports only errors. Every subscription goes into one
 * CompositeDisposable, so dispose() cancels all pending calls; once it has run, any subscription
 * added later is disposed at once.
 */
package com.beldalin.business.presenters

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.RetrofitService
import com.beldalin.business.views.PasswordRecoveryEmailConfirmView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class PasswordRecoveryEmailConfirmPresenter(private val itemView: PasswordRecoveryEmailConfirmView) {

    private val mService: RetrofitService = RetrofitCommon.getService()
    private val compositeDisposable = CompositeDisposable()

    fun sendCode(code: String) {
        itemView.startLoading()
        // The request runs on the IO scheduler whatever the order of subscribeOn and observeOn,
        // and both callbacks run on the main thread. endLoading is called on success and on error
        // alike.
        val disposable = mService.confirmActivationCode(UserHelper.token, UserHelper.id, code)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it) {
                    itemView.showSuccess()
                } else {
                    itemView.showFailure()
                }
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Asks again for a recovery code to be mailed to [email].
     */
    fun resendCode(email: String) {
        val disposable = mService.getPermissionChangePasswordWithEmail(UserHelper.token, email)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({}, {
                itemView.showError(it.toString())
            })
        compositeDisposable.add(disposable)
    }

    fun dispose() {
        compositeDisposable.dispose()
    }

}
