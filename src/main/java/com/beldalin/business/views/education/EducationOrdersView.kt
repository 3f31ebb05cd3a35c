/*
 * Callbacks for orders: loading and error hooks, a list of EducationProductPosterModel, or an
 * empty state.
 */
package com.beldalin.business.views.education

import com.beldalin.business.models.EducationProductPosterModel

interface EducationOrdersView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showOrders(products: List<EducationProductPosterModel>)

    fun showEmptyList()

}
