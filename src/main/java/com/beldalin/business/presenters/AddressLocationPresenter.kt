/*
 * Changes the current user's country through UserService.changeCountry and tells
 * AddressLocationView when it is done, with loading shown around the call.
 */
package com.beldalin.business.presenters

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.UserService
import com.beldalin.business.views.AddressLocationView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AddressLocationPresenter(private val itemView: AddressLocationView) {
    private val mService: UserService = RetrofitCommon.getUserService()

    fun changeCountry(country: String) {
        itemView.startLoading()
        // The request runs on the IO scheduler and results arrive on the main thread; the
        // subscription is not kept, so it runs to completion even if the view goes away.
        mService.changeCountry(token = UserHelper.getToken(), userId = UserHelper.getId(), country = country)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({
                    itemView.countryChanged()
                    itemView.endLoading()
                }, { error ->
                    itemView.showError(error.toString())
                    itemView.endLoading()
                })
    }
}
