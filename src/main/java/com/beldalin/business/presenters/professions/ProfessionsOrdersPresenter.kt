/*
 * Loads one page of the current user's ways to buy and shows either the orders or an empty state,
 * wrapping the request in startLoading and endLoading. The request runs on the IO scheduler, and
 * results reach the view on the main thread.
 */
package com.beldalin.business.presenters.professions

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.ProfessionsService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.professions.ProfessionsOrdersView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ProfessionsOrdersPresenter(private val itemView: ProfessionsOrdersView) {
    private val mService: ProfessionsService = RetrofitCommon.professionsService

    fun loadProducts(page: Int) {
        itemView.startLoading()
        mService.getWaysToBuys(UserHelper.token, UserHelper.id, page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ orders ->
                itemView.endLoading()
                // Any empty page, not just the first one, switches the view to the empty state.
                if (orders.isEmpty()) {
                    itemView.showEmptyList()
                } else {
                    itemView.showOrders(orders)
                }
            }, { e ->
                itemView.showError(e.toString())
                itemView.endLoading()
            })
    }
}
