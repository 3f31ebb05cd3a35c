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
     * Fetches only orders already in SELLER_ACCEPT with this one order method. page goes to the
     * service unchanged.
     */
    fun loadOrders(orderMethod: GoodsOrderMethod, page: Int) {
        itemView.startLoading()
        val disp = mService.getOrdersList(UserHelper.token, UserHelper.id, GoodsOrderStatus.SELLER_ACCEPT.name, listOf(orderMethod.name), page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // An empty page shows the empty state. endLoading runs on both success and
                // failure.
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
     * Cancels pending requests. Anything added after this is disposed at once.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }

}
