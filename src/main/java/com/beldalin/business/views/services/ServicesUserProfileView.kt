package com.beldalin.business.views.services

import com.beldalin.business.models.services_models.ServicesProfileModel

/**
 * Callbacks that toggle loading and show a services profile or an error message on the screen.
 */
interface ServicesUserProfileView {

    fun startLoading()
    fun endLoading()

    fun showProfile(profile: ServicesProfileModel)

    fun showError(error: String)
}
