/*
 * Records each UserDbView call as a Moxy command and relays it to every attached view, so a view
 * that attaches later is replayed the stored commands. Each override builds a command and hands it
 * to viewCommands. It skips delivery when no view is attached, and otherwise calls each view
 * before reporting the command as applied. The inner command classes hold the call's arguments
 * and, in apply, invoke the same method again on the given view.
 */
package com.beldalin.business.mvp.views

import com.beldalin.business.models.UserModel

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `UserDbView$$State`: MvpViewState<UserDbView>(), UserDbView {

    override fun loadUserFromDb(user: UserModel) {
        val command = LoadUserFromDbCommand(user)
        // The command is stored before the view check, so it is kept even when no view is attached
        // and can be replayed when one attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.loadUserFromDb(user) }
        viewCommands.afterApply(command)
    }

    override fun clearUsers() {
        val command = ClearUsersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.clearUsers() }
        viewCommands.afterApply(command)
    }

    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(error) }
        viewCommands.afterApply(command)
    }

    override fun updated() {
        val command = UpdatedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updated() }
        viewCommands.afterApply(command)
    }

    /**
     * Every command here is tagged with its method name and uses AddToEndSingleStrategy, so a
     * newer command of the same kind replaces the older one and only the latest call stays queued.
     */
    inner class UpdatedCommand internal constructor() :
        ViewCommand<UserDbView>("updated", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserDbView) {
            mvpView.updated()
        }
    }

    inner class ShowErrorCommand internal constructor(val error: String) :
        ViewCommand<UserDbView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserDbView) {
            mvpView.showError(error)
        }
    }

    inner class ClearUsersCommand internal constructor() :
        ViewCommand<UserDbView>("clearUsers", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserDbView) {
            mvpView.clearUsers()
        }
    }

    inner class LoadUserFromDbCommand internal constructor(val user: UserModel) :
        ViewCommand<UserDbView>("loadUserFromDb", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserDbView) {
            mvpView.loadUserFromDb(user)
        }
    }
}
