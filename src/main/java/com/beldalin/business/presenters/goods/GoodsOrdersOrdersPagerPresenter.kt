/*
 * Drives the pager page of orders still waiting on the seller: loadOrders fetches status
 * SELLER_WAIT across four order methods, and acceptOrder or denyOrder send a decision on one order
 * by id. Every request runs on the io scheduler, reports on the main thread between startLoading
 * and endLoading, and passes failures to showError as text. All subscriptions share one
 * CompositeDisposable, which dispose ends for good.
 */
package com.beldalin.business.presenters.goods

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.enums.GoodsOrderMethod
import com.beldalin.business.models.enums.GoodsOrderStatus
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.goods.GoodsOrdersOrdersPagerView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class GoodsOrdersOrdersPagerPresenter(private val itemView: GoodsOrdersOrdersPagerView) {


    private val mService = RetrofitCommon.goodsService
    private val compositeDisposable = CompositeDisposable()

    fun loadOrders(page: Int) {
        itemView.startLoading()
        // The method list is fixed to COURIER, BELDALIN, OFFICE and SHOP by enum name, so this
        // call names only these four; page is passed through unchanged.
        val disp = mService.getOrdersList(UserHelper.token, UserHelper.id, GoodsOrderStatus.SELLER_WAIT.name, listOf(
            GoodsOrderMethod.COURIER.name,
            GoodsOrderMethod.BELDALIN.name,
            GoodsOrderMethod.OFFICE.name,
            GoodsOrderMethod.SHOP.name), page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isEmpty()) {
                    itemView.showEmptyList()
                } else {
                    itemView.showOrders(it)
                }
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
        compositeDisposable.add(disp)
    }

    /**
     * orderId is what the server acts on, and it is handed back so the view can drop that order's
     * row wherever it stands by the time the reply arrives.
     */
    fun acceptOrder(orderId: Long) {
        itemView.startLoading()
        val disp = mService.acceptOrder(UserHelper.token, orderId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.showConfirmed(orderId)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
        compositeDisposable.add(disp)
    }

    /**
     * On success the view gets the same showConfirmed(orderId) call as after acceptOrder.
     */
    fun denyOrder(orderId: Long) {
        itemView.startLoading()
        val disp = mService.denyOrder(UserHelper.token, orderId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.showConfirmed(orderId)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
        compositeDisposable.add(disp)
    }

    /**
     * Once the composite is disposed, later calls still subscribe, but each new subscription is
     * disposed as soon as it is added, so the presenter cannot serve a view again after this call.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }

}
