/*
 * Fetches one page of professions for the UserHelper seller, sending the token as authToken, and
 * hands them to HomeServicesProfessionsView; the request runs on the IO scheduler and results
 * reach the view on the main thread.
 */
package com.beldalin.business.presenters.home

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.home.HomeServicesProfessionsView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class HomeServicesProfessionsPresenter(private val itemView: HomeServicesProfessionsView) {

    private val mService =
        RetrofitCommon.professionsService

    fun loadCourses(page: Int) {
        itemView.startLoading()
        mService.getWaysToBuys(
            authToken = UserHelper.token,
            sellerId = UserHelper.id,
            page = page
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // An empty page triggers showEmptyList instead of showProfessions; success and
                // failure both end with endLoading.
                if (it.isEmpty())
                    itemView.showEmptyList()
                else
                    itemView.showProfessions(it)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }

}
