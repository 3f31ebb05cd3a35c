/*
 * Moxy view state for SettingsView: each method wraps its call in a command, records it with
 * viewCommands, then forwards it to every attached view, or stops when none is attached. Recorded
 * commands are replayed through their apply methods when a view attaches, and
 * AddToEndSingleStrategy keeps only the newest command of each kind, so a reattached screen gets
 * the last settings, fingerprint, cleared and error calls.
 */
package com.beldalin.business.views.settings

import com.beldalin.business.models.SettingsModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `SettingsView$$State`: MvpViewState<SettingsView>(), SettingsView {

    override fun showSettings(settings: SettingsModel) {
        val command = ShowSettingsCommand(settings)
        // beforeApply has to run before the no-view check so the command is queued even when no
        // view is attached; otherwise calls made while detached would be lost.
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view -> view.showSettings(settings) }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the argument so apply can replay the call later; the string names the command and the
     * strategy class decides how it is queued.
     */
    inner class ShowSettingsCommand(val settings: SettingsModel) : ViewCommand<SettingsView>("showSettings", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: SettingsView) {
            mvpView.showSettings(settings)
        }
    }

    override fun showFingerprintUpdated(enabled: Boolean) {
        val command = ShowFingerprintUpdatedCommand(enabled)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view -> view.showFingerprintUpdated(enabled) }
        viewCommands.afterApply(command)
    }

    inner class ShowFingerprintUpdatedCommand(val enabled: Boolean) : ViewCommand<SettingsView>("showFingerprintUpdated", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: SettingsView) {
            mvpView.showFingerprintUpdated(enabled)
        }
    }

    override fun cleared() {
        val command = ClearedCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view -> view.cleared() }
        viewCommands.afterApply(command)
    }

    inner class ClearedCommand : ViewCommand<SettingsView>("cleared", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: SettingsView) {
            mvpView.cleared()
        }
    }

    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { view -> view.showError(error) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val error: String) : ViewCommand<SettingsView>("showError", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: SettingsView) {
            mvpView.showError(error)
        }
    }
}
