/*
 * Supplies Moxy with a new UserDbView$$State whenever a view state is requested for
 * UserDbPresenter.
 */
package com.beldalin.business.mvp.presenters

import com.beldalin.business.mvp.views.`UserDbView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `UserDbPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `UserDbView$$State`()
    }
}
