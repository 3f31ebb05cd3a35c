/*
 * Moxy view contract for loading a UserModel, clearing users, errors and updates; the
 * interface-level AddToEndSingleStrategy keeps only the latest instance of each call for replay.
 */
package com.beldalin.business.mvp.views

import com.beldalin.business.models.UserModel

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface UserDbView: MvpView {
    fun loadUserFromDb(user: UserModel)
    fun clearUsers()
    fun showError(error: String)
    fun updated()
}
