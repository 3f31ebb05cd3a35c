/*
 * Declares the same four callbacks as HomeProfileInfoView, with the same User parameter and no
 * shared supertype.
 */
package com.beldalin.business.views.home

import com.beldalin.business.models.User

interface HomeProfileView {

    fun startLoading()
    fun endLoading()
    fun showError(error: String)
    fun showUser(user: User)
}
