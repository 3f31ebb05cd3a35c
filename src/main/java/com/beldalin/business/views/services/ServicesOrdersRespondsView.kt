package com.beldalin.business.views.services

import com.beldalin.business.models.services_models.ServicesRespond

/**
 * Callbacks through which a responds screen shows loading, a list of responds, an empty state or
 * an error.
 */
interface ServicesOrdersRespondsView {

    fun startLoading()
    fun endLoading()

    fun showEmptyList()

    fun showResponds(responds: List<ServicesRespond>)

    fun showError(error: String)
}
