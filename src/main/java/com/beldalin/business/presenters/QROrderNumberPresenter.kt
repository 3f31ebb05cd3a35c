/*
 * Checks an order id for the QR flow. search asks the goods service about the order for the
 * current UserHelper token and id. A true reply passes the same id on to showOrderCorrect, and
 * false shows the not-correct state. The loader ends on every outcome, and errors are shown as the
 * throwable's text.
 */
package com.beldalin.business.presenters

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.GoodsService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.QROrderNumberView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class QROrderNumberPresenter(private val itemView: QROrderNumberView) {

    private val mService: GoodsService = RetrofitCommon.getGoodsService()

    fun search(orderId: Long) {
        itemView.startLoading()
        mService.checkOrder(UserHelper.token, UserHelper.id, orderId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it) {
                    itemView.showOrderCorrect(orderId)
                } else {
                    itemView.showNotCorrect()
                }
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }

}
