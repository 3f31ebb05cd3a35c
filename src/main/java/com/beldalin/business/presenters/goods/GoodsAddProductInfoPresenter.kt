/*
 * Supplies a product-info screen with two independent requests that both pass the UserHelper token
 * and id. loadProduct fetches one product and brackets the call with the view's loading state.
 * getSellerLogin fetches the seller login and leaves the loader alone. Both run on an IO thread
 * and deliver their result or error to the view on the main thread.
 */
package com.beldalin.business.presenters.goods

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.goods.GoodsAddProductInfoView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class GoodsAddProductInfoPresenter(
    private val itemView: GoodsAddProductInfoView
) {
    private val mService = RetrofitCommon.goodsService
    private val userService = RetrofitCommon.userService

    fun loadProduct(productId: Long?) {
        // A null id reports an error at once and never starts the loader, so no endLoading is
        // needed.
        if(productId == null) {
            itemView.showError("Product id is null...")
        } else {

            itemView.startLoading()

            mService.getProductById(
                token = UserHelper.token,
                id = UserHelper.id,
                productId
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { result ->
                        itemView.showProduct(result)
                        itemView.endLoading()
                    },
                    {
                        itemView.showError(it.toString())
                        itemView.endLoading()
                    }
                )
        }
    }

    fun getSellerLogin() {
        // Runs without startLoading or endLoading, so it cannot hide the loader that loadProduct
        // is still showing.
        userService.getSellerLogin(
            token = UserHelper.token,
            id = UserHelper.id
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result ->
                    itemView.showSellerLogin(result)
                },
                {
                    itemView.showError(it.toString())
                }
            )
    }
}
