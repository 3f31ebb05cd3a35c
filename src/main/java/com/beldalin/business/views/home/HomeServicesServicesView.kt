/*
 * Loading and error callbacks, then either a list of Services or an empty-state call.
 */
package com.beldalin.business.views.home

import com.beldalin.business.models.services_models.Services

interface HomeServicesServicesView {

    fun startLoading()
    fun endLoading()
    fun showError(error: String)
    fun showServices(courses: List<Services>)
    fun showEmptyList()
}
