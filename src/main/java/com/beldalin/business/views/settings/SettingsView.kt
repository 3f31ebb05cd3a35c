/*
 * Declares the settings screen callbacks as a Moxy MvpView; the class-level AddToEndSingleStrategy
 * makes each kind of call keep only its latest instance for replay.
 */
package com.beldalin.business.views.settings

import com.beldalin.business.models.SettingsModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SettingsView: MvpView {

    fun showSettings(settings: SettingsModel)

    fun showFingerprintUpdated(enabled: Boolean)

    fun cleared()

    fun showError(error: String)
}
