/*
 * Tells Moxy which fields of SettingsHomeFragment to fill with presenters. getPresenterFields
 * returns one PresenterField per injected property. For each field, Moxy asks providePresenter for
 * a new instance and then calls bind, which casts it and assigns it to the fragment.
 */
package com.beldalin.business.fragments.settings_fragments

import com.beldalin.business.mvp.presenters.UserDbPresenter
import com.beldalin.business.presenters.settings.SettingsPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SettingsHomeFragment$$PresentersBinder`: PresenterBinder<SettingsHomeFragment>() {

    /**
     * The list holds the two bindings in this order, settings first and user database second.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in SettingsHomeFragment>> {
        val presenters = mutableListOf<PresenterField<in SettingsHomeFragment>>()
        presenters.add(SettingsPresenterBinder())
        presenters.add(UserDbPresenterBinder())
        return presenters
    }

    /**
     * The name string must match the fragment property it fills; the cast in bind assumes Moxy
     * passes the presenter created by providePresenter.
     */
    inner class UserDbPresenterBinder: PresenterField<SettingsHomeFragment>("userDbPresenter", null, UserDbPresenter::class.java){
        override fun bind(fragment: SettingsHomeFragment, presenter: MvpPresenter<*>) {
            fragment.userDbPresenter = presenter as UserDbPresenter
        }

        override fun providePresenter(fragment: SettingsHomeFragment): MvpPresenter<*> {
            return UserDbPresenter()
        }
    }

    /**
     * Same pattern as the user binding, filling settingsPresenter with a new SettingsPresenter.
     */
    inner class SettingsPresenterBinder: PresenterField<SettingsHomeFragment>("settingsPresenter", null, SettingsPresenter::class.java){
        override fun bind(fragment: SettingsHomeFragment, presenter: MvpPresenter<*>) {
            fragment.settingsPresenter = presenter as SettingsPresenter
        }

        override fun providePresenter(fragment: SettingsHomeFragment): MvpPresenter<*> {
            return SettingsPresenter()
        }
    }

}
