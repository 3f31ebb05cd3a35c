/*
 * Loading and error callbacks, plus calls that receive a product model and a seller login string,
 * and showAdded, which takes no data.
 */
package com.beldalin.business.views.goods

import com.beldalin.business.models.goods_models.GoodsProductModel

interface GoodsAddProductInfoView {

    fun startLoading()
    fun endLoading()
    fun showError(error: String)

    fun showProduct(product: GoodsProductModel)
    fun showSellerLogin(sellerLogin: String)

    fun showAdded()
}
