/*
 * Backs a screen that lists the seller's warehouses and reads and saves the properties of a way to
 * buy, using the warehouses and goods services. Each call subscribes on the io scheduler, delivers
 * on the main thread and adds its subscription to one shared CompositeDisposable, which dispose
 * clears when the view goes away. loadWarehouses and editProperties wrap their work in
 * startLoading and endLoading.
 */
package com.beldalin.business.presenters.goods

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.goods_models.GoodsWaysToBuyPropertyModel
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.goods.GoodsEditProductAvailableView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class GoodsEditProductAvailablePresenter(private val itemView: GoodsEditProductAvailableView) {

    private val mService = RetrofitCommon.warehousesService
    private val goodsService = RetrofitCommon.goodsService
    private val compositeDisposable = CompositeDisposable()

    fun loadWarehouses() {
        itemView.startLoading()
        val disp = mService.getWarehouses(UserHelper.token, UserHelper.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isEmpty()) {
                   itemView.showEmptyList()
                } else {
                    itemView.showWarehouses(it)
                }
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
        compositeDisposable.add(disp)
    }

    fun editProperties(properties : List<GoodsWaysToBuyPropertyModel>) {
        itemView.startLoading()
        val disp = goodsService.editSellerWaysToBuyProperties(UserHelper.token, properties)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
               itemView.showLoadedProperties(it)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
        compositeDisposable.add(disp)
    }

    /**
     * Unlike the other two calls, this one neither starts nor ends the loading state, so the
     * indicator is left alone.
     */
    fun loadProperties(wayToBuyId:Long) {
        val disp = goodsService.getSellerWaysToBuyProperties(UserHelper.token, wayToBuyId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.showSellerProductProperties(it)
            }, {
                itemView.showError(it.toString())
            })
        compositeDisposable.add(disp)
    }

    /**
     * A disposed CompositeDisposable stays disposed: any later add disposes the new subscription
     * at once, so later loads never reach the view.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }

}
