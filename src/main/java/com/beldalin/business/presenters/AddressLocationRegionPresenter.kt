/*
 * Updates the current user's location through UserService.changeLocation and reports the outcome
 * to AddressLocationRegionView, in the same way AddressLocationPresenter handles country.
 */
package com.beldalin.business.presenters

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.UserService
import com.beldalin.business.views.AddressLocationRegionView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AddressLocationRegionPresenter(private val itemView: AddressLocationRegionView) {
    private val mService: UserService = RetrofitCommon.getUserService()

    /**
     * The subscription isn't kept, so
     * callbacks run whenever the response arrives.
     */
    fun changeLocation(location: String) {
        itemView.startLoading()
        // Token and user id are read from UserHelper at call time; the response value is not used,
        // only success or failure, and endLoading runs on both paths so a finished request clears
        // the loading state either way.
        mService.changeLocation(token = UserHelper.getToken(), userId = UserHelper.getId(), location = location)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({
                    itemView.locationChanged()
                    itemView.endLoading()
                }, { error ->
                    itemView.showError(error.toString())
                    itemView.endLoading()
                })
    }
}
