/*
 * Requests one page of education entries for the seller id and token in UserHelper and shows them
 * in HomeServicesEducationView, with the request on the IO scheduler and the results delivered on
 * the main thread.
 */
package com.beldalin.business.presenters.home

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.home.HomeServicesEducationView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class HomeServicesEducationPresenter(private val itemView: HomeServicesEducationView) {

    private val mService =
        RetrofitCommon.educationService

    fun loadCourses(page: Int) {
        itemView.startLoading()
        mService.getWaysToBuys(
            token = UserHelper.token,
            sellerId = UserHelper.id,
            page = page
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // An empty page shows the empty-list state instead of the course list; endLoading
                // follows either way, and errors reach showError as text.
                if (it.isEmpty())
                    itemView.showEmptyList()
                else
                    itemView.showCourses(it)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }

}
