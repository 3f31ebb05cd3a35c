/*
 * Callbacks for a password-change code step: a stored UserModel and a User are shown through
 * separate methods, and success and failure each get their own callback.
 */
package com.beldalin.business.views

import com.beldalin.business.models.User
import com.beldalin.business.models.UserModel

interface PersonalAreaChangePasswordCodeView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showUserFromDb(user: UserModel)

    fun showUserInfo(user: User)

    fun showSuccess()

    fun showFail()

}
