/*
 * Has the same five callbacks and parameter types as HomeServicesGoodsActiveView, declared
 * separately with no shared supertype.
 */
package com.beldalin.business.views.home

import com.beldalin.business.models.goods_models.GoodsProductPosterModel

interface HomeServicesGoodsView {

    fun startLoading()
    fun endLoading()
    fun showError(error: String)
    fun showProducts(courses: List<GoodsProductPosterModel>)
    fun showEmptyList()
}
