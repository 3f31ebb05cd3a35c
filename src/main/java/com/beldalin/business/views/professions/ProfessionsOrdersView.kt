package com.beldalin.business.views.professions

import com.beldalin.business.models.EducationProductPosterModel

/**
 * Callbacks through which an orders screen shows loading, its poster list, an empty state or an
 * error.
 */
interface ProfessionsOrdersView {

    fun showEmptyList()

    fun startLoading()
    fun endLoading()

    fun showOrders(orders: List<EducationProductPosterModel>)

    fun showError(error: String)
}
