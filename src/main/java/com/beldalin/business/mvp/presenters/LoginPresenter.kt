/*
 * Sends a phone number to the server on an IO thread and reports to the view on the main thread. A
 * true reply passes the same phone on to showSuccessResult, while false or an error shows failure,
 * and loading ends in every case.
 */
package com.beldalin.business.mvp.presenters

import com.beldalin.business.mvp.views.LoginView
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.RetrofitService

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class LoginPresenter(private val itemView: LoginView) {
    private val mService: RetrofitService = RetrofitCommon.service

    fun postPhoneNumber(phone: String){
        itemView.startLoading()
        // The returned subscription is not stored, so nothing in this class can cancel it.
        mService.postPhoneNumber(phone)
            .observeOn(AndroidSchedulers.mainThread()).
            subscribeOn(Schedulers.io()).
            subscribe({
                    isSent ->

                if(isSent)
                    itemView.showSuccessResult(phone)
                else
                    itemView.showErrorResult()

                itemView.endLoading()
            }, {
                    error ->
                itemView.showError(error.toString())
                itemView.endLoading()
            })
    }
}
