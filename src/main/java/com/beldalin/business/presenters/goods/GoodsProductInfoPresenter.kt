/*
 * Drives a product detail screen by loading the product with its favorite flag, its sellers,
 * products from the same child category and the last products, each through the goods service.
 * Only loadProduct and loadSellers toggle the loading indicator. The two list loaders fill their
 * own sections without it and report failures through showError. All subscriptions share one
 * CompositeDisposable that dispose clears.
 */
package com.beldalin.business.presenters.goods

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.GoodsService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.goods.GoodsProductInfoView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class GoodsProductInfoPresenter constructor(private val itemView: GoodsProductInfoView) {

    private val mService: GoodsService = RetrofitCommon.getGoodsService()
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    fun loadProduct(productId: Long) {
        itemView.startLoading()
        val disposable = mService.getProductById(
            UserHelper.getToken(), UserHelper.getId(), productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                itemView.showProduct(model)
                // The favorite state is read from the same response, so the view gets it together
                // with the product and needs no separate request.
                if (model.isFavorite) itemView.showFavorite()
                else itemView.showNotFavorite()
                itemView.endLoading()
            }, { error ->
                itemView.showError(error.toString())
                itemView.endLoading()
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Always requests page 1 of the given child category, so this section has no paging.
     */
    fun loadSimilarProducts(childCategory: String) {
        // observeOn comes before subscribeOn here, but subscribeOn acts on the upstream wherever
        // it sits, so the request still runs on io and the result arrives on the main thread.
        val disposable = mService.getProductsByChildCategory(
            UserHelper.getToken(),
            UserHelper.getId(),
            childCategory,
            1
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ list ->
                if (list.isEmpty()) {
                    itemView.showEmptySimilarProducts()

                } else {
                    itemView.showSimilarProducts(list)
                }
            }, { e ->
                itemView.showError(e.toString())
            })
        compositeDisposable.add(disposable)
    }

    fun loadLastProducts() {
        val disposable =
            mService.getLastProducts(UserHelper.getToken(), UserHelper.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ list ->
                    if (list.isEmpty()) {
                        itemView.showEmptyLastProducts()
                    } else {
                        itemView.showLastProducts(list)
                    }
                }, { e ->
                    itemView.showError(e.toString())
                })
        compositeDisposable.add(disposable)
    }

    fun loadSellers(productId: Long) {
        itemView.startLoading()
        // Sends only the token and the product id, while the other requests also pass the user id.
        val disposable = mService.getSellersForProduct(UserHelper.getToken(), productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                itemView.showSellers(list)
                itemView.endLoading()
            }, { e ->
                itemView.showError(e.toString())
                itemView.endLoading()
            })
        compositeDisposable.add(disposable)
    }

    fun dispose() {
        // The container is disposed only when it holds at least one subscription. With none added,
        // it stays open and keeps accepting new ones.
        if (compositeDisposable.size() > 0) compositeDisposable.dispose()
    }

}
