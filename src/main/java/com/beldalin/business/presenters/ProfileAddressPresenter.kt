/*
 * Loads the user's saved addresses. loadAddresses requests them with the UserHelper token and id,
 * then shows an empty-list state when the server returns none and the list otherwise. The loader
 * is ended on success and on error alike, and errors are shown as the throwable's text.
 */
package com.beldalin.business.presenters

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.UserService
import com.beldalin.business.views.ProfileAddressView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ProfileAddressPresenter(private val itemView: ProfileAddressView) {

    private val mService: UserService = RetrofitCommon.getUserService()

    fun loadAddresses() {
        itemView.startLoading()
        mService.getAddresses(UserHelper.token, UserHelper.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Zero addresses leads to the empty placeholder rather than to an empty list being
                // shown.
                if (it.isEmpty()) {
                    itemView.showEmptyList()
                } else {
                    itemView.showAddresses(it)
                }
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }

}
