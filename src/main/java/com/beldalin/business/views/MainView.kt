/*
 * Callbacks for the main screen: loading and error hooks, a User, and a login result.
 * userFromDbFound is overloaded, taking either just an id or a UserModel plus a QR flag. A
 * separate callback covers the case where no user is found.
 */
package com.beldalin.business.views

import com.beldalin.business.models.LoginModel
import com.beldalin.business.models.User
import com.beldalin.business.models.UserModel

interface MainView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showUser(user: User)

    fun userFromDbFound(userId: Long)

    fun userFromDbFound(user: UserModel, qrEnabled: Boolean)

    fun userFromDbNotFound()

    fun logged(loginModel: LoginModel)

}
