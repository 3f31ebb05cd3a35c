/*
 * Loads one page of goods for the seller in UserHelper and passes it to HomeServicesGoodsView,
 * running the request on the IO scheduler and delivering results on the main thread.
 */
package com.beldalin.business.presenters.home

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.home.HomeServicesGoodsView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class HomeServicesGoodsPresenter(private val itemView: HomeServicesGoodsView) {

    private val mService =
        RetrofitCommon.goodsService

    fun loadCourses(page: Int) {
        itemView.startLoading()
        mService.getWaysToBuys(
            token = UserHelper.token,
            id = UserHelper.id,
            page = page
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // An empty result shows the empty state, otherwise showProducts; this path and the
                // error path both end with endLoading.
                if (it.isEmpty())
                    itemView.showEmptyList()
                else
                    itemView.showProducts(it)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }

}
