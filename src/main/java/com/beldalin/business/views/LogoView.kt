/*
 * Callbacks delivering an error message, a stored UserModel, or a LoginModel; it has no loading
 * hooks.
 */
package com.beldalin.business.views

import com.beldalin.business.models.LoginModel
import com.beldalin.business.models.UserModel

interface LogoView {

    fun showError(error: String)

    fun loadUserFromDb(user: UserModel)

    fun showLogin(login: LoginModel)

}
