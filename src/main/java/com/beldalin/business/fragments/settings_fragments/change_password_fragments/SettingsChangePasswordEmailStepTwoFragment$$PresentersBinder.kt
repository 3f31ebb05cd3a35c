/*
 * Wires Moxy's presenter injection for SettingsChangePasswordEmailStepTwoFragment through one
 * presenter field. Moxy asks getPresenterFields for the list, uses providePresenter to create a
 * UserDbPresenter, and then calls bind to store it in the fragment's userDbPresenter.
 */
package com.beldalin.business.fragments.settings_fragments.change_password_fragments

import com.beldalin.business.mvp.presenters.UserDbPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SettingsChangePasswordEmailStepTwoFragment$$PresentersBinder` : PresenterBinder<SettingsChangePasswordEmailStepTwoFragment>() {

    /**
     * The first argument is the tag matching the target field name, the second is passed as null,
     * and the class tells Moxy which presenter type this field holds.
     */
    inner class UserDbPresenterBinder : PresenterField<SettingsChangePasswordEmailStepTwoFragment>("userDbPresenter", null, UserDbPresenter::class.java){

        override fun bind(target: SettingsChangePasswordEmailStepTwoFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast expects a UserDbPresenter; any other presenter type throws
            // ClassCastException here.
            target.userDbPresenter  = presenter as UserDbPresenter
        }

        override fun providePresenter(delegated: SettingsChangePasswordEmailStepTwoFragment): MvpPresenter<*> {
            // Each call builds a fresh presenter with no arguments.
            return UserDbPresenter()
        }

    }

    override fun getPresenterFields(): MutableList<PresenterField<in SettingsChangePasswordEmailStepTwoFragment>> {
        return mutableListOf<PresenterField<in SettingsChangePasswordEmailStepTwoFragment>> (
            UserDbPresenterBinder()
        )
    }


}
