/*
 * Loads one page of the signed-in user's ways to buy and shows them in EducationOrdersView; the
 * request runs on the io scheduler and the result is handled on the main thread.
 */
package com.beldalin.business.presenters.education

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.EducationService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.education.EducationOrdersView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class EducationOrdersPresenter(private val itemView: EducationOrdersView) {
    private val mService: EducationService = RetrofitCommon.educationService
    fun loadProducts(page: Int) {
        itemView.startLoading()
        mService.getWaysToBuys(UserHelper.token, UserHelper.id, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ list ->
                    itemView.endLoading()
                    if (list.isEmpty()) {
                        itemView.showEmptyList()
                    } else {
                        itemView.showOrders(list)
                    }
                }) { e ->
                    itemView.showError(e.toString())
                    itemView.endLoading()
                }
    }
}
