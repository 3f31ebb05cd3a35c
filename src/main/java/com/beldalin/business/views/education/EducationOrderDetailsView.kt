/*
 * Callbacks for an order page: an EducationOrderModel and its EducationProductPosterModel list
 * arrive separately. Each has its own start and end loading pair, so the implementer can show
 * progress for the order and for the products independently.
 */
package com.beldalin.business.views.education

import com.beldalin.business.models.EducationProductPosterModel
import com.beldalin.business.models.education_models.EducationOrderModel

interface EducationOrderDetailsView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun startProductsLoading()

    fun endProductsLoading()

    fun showOrder(order: EducationOrderModel)

    fun showProducts(products: List<EducationProductPosterModel>)

}
