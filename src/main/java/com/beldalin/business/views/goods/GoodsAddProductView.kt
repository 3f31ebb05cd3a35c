/*
 * Holds the most members of the add-product contracts. Besides the loading toggles and error text,
 * it receives warehouses, a full product model, a seller login, a seller's product as a poster
 * model, and a list of that product's ways-to-buy properties. It then receives showAdded with no
 * data.
 */
package com.beldalin.business.views.goods

import com.beldalin.business.models.WarehouseModel
import com.beldalin.business.models.goods_models.GoodsProductModel
import com.beldalin.business.models.goods_models.GoodsProductPosterModel
import com.beldalin.business.models.goods_models.GoodsWaysToBuyPropertyModel

interface GoodsAddProductView {

    fun startLoading()
    fun endLoading()
    fun showError(error: String)

    fun showWarehouses(warehouses: List<WarehouseModel>)
    fun showProduct(product: GoodsProductModel)
    fun showSellerLogin(sellerLogin: String)
    fun showSellerProduct(product: GoodsProductPosterModel)
    fun showSellerProductProperties(properties: List<GoodsWaysToBuyPropertyModel>)

    fun showAdded()
}
