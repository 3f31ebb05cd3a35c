/*
 * Loads the current user's info and adds a seller role on the server, showing the view's loading
 * indicator around each request. Both calls take the id from UserHelper (getUserInfo also sends
 * the token), run the request on the io scheduler and deliver the result on the main thread, and
 * call endLoading on both success and error.
 */
package com.beldalin.business.mvp.presenters

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.enums.Role
import com.beldalin.business.mvp.views.PartnersFormView
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.RetrofitService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class PartnersFormPresenter(
    private val itemView: PartnersFormView,
) {
    private val mService : RetrofitService = RetrofitCommon.service
    /**
     * Holds the subscriptions of both requests. Once dispose() has run, any later subscription is
     * disposed as soon as it is added, so its callbacks never reach the view.
     */
    private val compositeDisposable = CompositeDisposable()

    fun getUserInfo() {
        itemView.startLoading()
        compositeDisposable.add(mService.getUserInfo(token = UserHelper.token, id = UserHelper.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.showResult(it)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
        )
    }

    fun addSellerRole(role : Role){
        itemView.startLoading()
        // The role is sent as the name of the enum constant, not its ordinal.
        compositeDisposable.add(mService.addSellerRole(UserHelper.id, role.name)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.showSuccess()
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            }))
    }
    fun dispose(){
        compositeDisposable.dispose()
    }
}
