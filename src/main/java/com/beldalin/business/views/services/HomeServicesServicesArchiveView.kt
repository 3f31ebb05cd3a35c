package com.beldalin.business.views.services

import com.beldalin.business.models.services_models.Services

/**
 * Callbacks through which an archived services list screen shows loading, its services, an empty
 * state or an error.
 */
interface HomeServicesServicesArchiveView {

    fun showEmptyList()

    fun startLoading()
    fun endLoading()

    fun showServices(courses: List<Services>)

    fun showError(error: String)
}
