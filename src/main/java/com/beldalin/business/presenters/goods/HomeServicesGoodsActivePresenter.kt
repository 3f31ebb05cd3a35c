/*
 * Loads one page of the user's products in the ACTIVE status and shows them, an empty state or an
 * error. The loading indicator starts and ends around each request. All requests go into one
 * CompositeDisposable, and dispose ends them together.
 */
package com.beldalin.business.presenters.goods

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.enums.ProductStatus
import com.beldalin.business.network.GoodsService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.goods.HomeServicesGoodsActiveView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class HomeServicesGoodsActivePresenter constructor(private val itemView: HomeServicesGoodsActiveView) {

    private val mService: GoodsService = RetrofitCommon.getGoodsService()

    private val compositeDisposable = CompositeDisposable()

    /**
     * The subscription is kept until dispose, which the fragment calls when its view goes.
     */
    fun loadCourses(page:Int){
        itemView.startLoading()
        // The subscription goes straight into the container and no handle is kept, so dispose is
        // the only way to cancel it.
        compositeDisposable.add(mService.getWaysToBuysByStatus(
            UserHelper.getToken(),
            UserHelper.getId(),
            ProductStatus.ACTIVE.name,
            page
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ models ->
                if (models.isEmpty()) {
                    itemView.showEmptyList()
                } else {
                    itemView.showProducts(models)
                }
                // Both the success and the error callback end loading, so any finished request
                // clears the indicator.
                itemView.endLoading()
            }, { error ->
                itemView.showError(error.toString())
                itemView.endLoading()
            }))
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}
