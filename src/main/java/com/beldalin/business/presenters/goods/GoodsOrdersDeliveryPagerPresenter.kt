/*
 * Loads one page of orders for the delivery pages, filtered by a status and a set of order methods
 * that are sent to the service by their enum names. The view sees startLoading, then showEmptyList
 * or showOrders, then endLoading, with showError replacing the list on failure. Subscriptions
 * gather in a CompositeDisposable that dispose ends.
 */
package com.beldalin.business.presenters.goods

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.enums.GoodsOrderMethod
import com.beldalin.business.models.enums.GoodsOrderStatus
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.goods.GoodsOrdersDeliveryPagerView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class GoodsOrdersDeliveryPagerPresenter(private val itemView: GoodsOrdersDeliveryPagerView) {

    private val mService = RetrofitCommon.goodsService
    private val compositeDisposable = CompositeDisposable()

    /**
     * Fetches the orders in [status] (SELLER_ACCEPT for the delivery pages) with these order
     * methods. page goes to the service unchanged.
     */
    fun loadOrders(orderMethods: List<GoodsOrderMethod>, page: Int, status: GoodsOrderStatus = GoodsOrderStatus.SELLER_ACCEPT) {
        itemView.startLoading()
        // Example: methods [COURIER, SHOP] with the default status are sent as status
        // "SELLER_ACCEPT" and the list ["COURIER", "SHOP"]; an empty orderMethods list is sent as
        // an empty list.
        val disp = mService.getOrdersList(UserHelper.token, UserHelper.id, status.name, orderMethods.map { it.name }, page)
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

    fun dispose() {
        compositeDisposable.dispose()
    }

}
