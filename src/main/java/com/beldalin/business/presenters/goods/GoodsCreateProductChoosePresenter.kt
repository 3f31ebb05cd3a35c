/*
 * Searches the goods service for products matching a query and page, and drives the view through
 * startLoading, then showEmptyList or showProducts, then endLoading, with showError taking the
 * list's place on failure. Only one search is live at a time, because each call drops the previous
 * subscription before starting its own.
 */
package com.beldalin.business.presenters.goods

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.goods.GoodsCreateProductChooseView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class GoodsCreateProductChoosePresenter(private val itemView: GoodsCreateProductChooseView) {

    private val mService = RetrofitCommon.goodsService

    private var searchDisposable: Disposable? = null

    fun search(query: String, page: Int) {
        itemView.startLoading()
        // Disposing the earlier search first means a slow earlier reply is not delivered after a
        // newer query has begun.
        searchDisposable?.dispose()
        searchDisposable = mService.getProductsByQuery(UserHelper.token, UserHelper.id, query, page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isEmpty()) {
                    itemView.showEmptyList()
                } else {
                    itemView.showProducts(it)
                }
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }

}
