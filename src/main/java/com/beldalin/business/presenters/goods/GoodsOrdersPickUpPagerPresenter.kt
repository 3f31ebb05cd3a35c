/*
 * Fetches one page of orders in the SELLER_ACCEPT status for a single order method and passes the
 * result to the pager's view. Each call to loadOrders brackets its request with startLoading and
 * endLoading. Every request joins one shared CompositeDisposable, and dispose cancels all of them
 * together.
 */
package com.beldalin.business.presenters.goods

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.enums.GoodsOrderMethod
import com.beldalin.business.models.enums.GoodsOrderStatus
import com.beldalin.business.network.GoodsService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.goods.GoodsOrdersPickUpPagerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class GoodsOrdersPickUpPagerPresenter constructor(private val itemView: GoodsOrdersPickUpPagerView) {

    private val mService: GoodsService = RetrofitCommon.getGoodsService()
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * The status filter is fixed and the order method is sent as a one-element list, so each call
     * covers exactly one method and one page.
     */
    fun loadOrders(orderMethod: GoodsOrderMethod, page: Int) {
        itemView.startLoading()
        val disposable = mService.getOrdersList(
            UserHelper.getToken(),
            UserHelper.getId(),
            GoodsOrderStatus.SELLER_ACCEPT.name,
            listOf(orderMethod.name),
            page
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ list ->
                if (list.isEmpty()) {
                    itemView.showEmptyList()
                } else {
                    itemView.showOrders(list)
                }
                // Both the success and the error branch call endLoading, so a finished request
                // always clears the indicator.
                itemView.endLoading()
            }, { e ->
                itemView.showError(e.toString())
                itemView.endLoading()
            })
        compositeDisposable.add(disposable)
    }

    fun dispose() {
        // Once disposed, the container disposes anything added later at once, so a later
        // loadOrders shows the loader but its result never reaches the view.
        compositeDisposable.dispose()
    }

}
