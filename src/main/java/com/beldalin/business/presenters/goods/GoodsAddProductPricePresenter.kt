/*
 * Fetches the user's warehouse list for a price screen. It shows a loader, runs the request on an
 * IO thread, and on the main thread shows an empty state or the list before hiding the loader.
 */
package com.beldalin.business.presenters.goods

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.goods.GoodsAddProductPriceView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class GoodsAddProductPricePresenter(
    private val itemView: GoodsAddProductPriceView
) {
    private val mService = RetrofitCommon.warehousesService

    fun loadWarehouses() {
        itemView.startLoading()

        mService.getWarehouses(
            token = UserHelper.token,
            id = UserHelper.id
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result ->
                    when(result.isEmpty()) {
                        // An empty list gets the empty state rather than an empty list view.
                        true -> {
                            itemView.showEmptyList()
                        }
                        false -> {
                            itemView.showWarehouses(result)
                        }
                    }
                    // Reached on both branches, so the loader closes whatever the result; the
                    // error callback closes it too.
                    itemView.endLoading()
                },
                {
                    itemView.showError(it.toString())
                    itemView.endLoading()
                }
            )
    }
}
