/*
 * Loading and error callbacks, plus showUser, which receives a User model.
 */
package com.beldalin.business.views.home

import com.beldalin.business.models.User

interface HomeProfileInfoView {

    fun startLoading()
    fun endLoading()
    fun showError(error: String)
    fun showUser(user: User)
}
