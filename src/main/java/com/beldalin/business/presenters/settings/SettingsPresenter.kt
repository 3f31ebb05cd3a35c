/*
 * Moxy presenter for the settings screen: each load, clear, insert or fingerprint update builds a
 * new SettingsProvider from this presenter and the given context and hands the work to it. The
 * remaining methods pass results and errors on to viewState for the attached views.
 */
package com.beldalin.business.presenters.settings

import android.content.Context

import com.beldalin.business.models.SettingsModel
import com.beldalin.business.views.settings.SettingsView

import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class SettingsPresenter : MvpPresenter<SettingsView>() {

    /**
     * No provider is kept between calls, so no state is shared across them.
     */
    fun loadSettings(context: Context) {
        SettingsProvider(this, context).loadSettings()
    }

    fun clearSettings(context: Context) {
        SettingsProvider(this, context).clearSettings()
    }

    fun insertSettings(settings: SettingsModel, context: Context) {
        SettingsProvider(this, context).insertSettings(settings)
    }

    fun updateFingerprintLogin(enabled: Boolean, context: Context) {
        SettingsProvider(this, context).updateFingerprintEnabled(enabled)
    }

    fun cleared() {
        viewState.cleared()
    }

    fun fingerprintLoginUpdated(enabled: Boolean) {
        viewState.showFingerprintUpdated(enabled)
    }

    fun finishLoadSettings(settings: SettingsModel) {
        viewState.showSettings(settings)
    }

    fun getError(error: String) {
        viewState.showError(error)
    }
}
