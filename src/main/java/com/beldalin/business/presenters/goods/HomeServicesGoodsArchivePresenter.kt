/*
 * Mirrors the active list for archived products. Each loadCourses call shows a loader, requests
 * one page filtered by ARCHIVE, and gives the view the models, an empty state or the error text.
 * Requests share one CompositeDisposable that dispose clears.
 */
package com.beldalin.business.presenters.goods

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.enums.ProductStatus
import com.beldalin.business.network.GoodsService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.goods.HomeServicesGoodsArchiveView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class HomeServicesGoodsArchivePresenter constructor(private val itemView: HomeServicesGoodsArchiveView) {

    private val mService: GoodsService = RetrofitCommon.getGoodsService()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Sends the active presenter's request for the ARCHIVE status; dispose cancels it.
     */
    fun loadCourses(page:Int){
        itemView.startLoading()
        compositeDisposable.add(mService.getWaysToBuysByStatus(
            UserHelper.getToken(),
            UserHelper.getId(),
            ProductStatus.ARCHIVE.name,
            page
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ models ->
                if (models.isEmpty()) {
                    // An empty response takes the empty-state branch for any page number, not only
                    // the first.
                    itemView.showEmptyList()
                } else {
                    itemView.showProducts(models)
                }
                itemView.endLoading()
            }, { error ->
                itemView.showError(error.toString())
                itemView.endLoading()
            }))
    }

    /**
     * Once disposed, the container cancels anything added later at once, so a later loadCourses
     * starts the loader but its request is dropped immediately.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }
}
