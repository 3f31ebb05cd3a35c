/*
 * Gives Moxy a new SettingsView$$State each time a view state is requested; the backticks allow
 * the $$ in these names.
 */
package com.beldalin.business.presenters.settings

import com.beldalin.business.views.settings.`SettingsView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SettingsPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SettingsView$$State`()
    }
}
