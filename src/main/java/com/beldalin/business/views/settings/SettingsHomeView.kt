package com.beldalin.business.views.settings

import com.beldalin.business.models.User
import com.beldalin.business.models.UserModel

/**
 * Callbacks that show the user as either a UserModel or a User object, toggle loading and report
 * errors.
 */
interface SettingsHomeView {

    fun startLoading()
    fun endLoading()

    fun showUserFromDb(user: UserModel)

    fun showUser(user: User)
    fun showError(error: String)
}
