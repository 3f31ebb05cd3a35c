/*
 * Wires Moxy's presenter injection for SettingsChangePasswordStepThreeFragment. getPresenterFields
 * returns a single field descriptor. Moxy uses its providePresenter to create a UserDbPresenter
 * and its bind to store that presenter in the fragment's userDbPresenter, which showChanged later
 * uses.
 */
package com.beldalin.business.fragments.settings_fragments.change_password_fragments

import com.beldalin.business.mvp.presenters.UserDbPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SettingsChangePasswordStepThreeFragment$$PresentersBinder` : PresenterBinder<SettingsChangePasswordStepThreeFragment>() {

    /**
     * The tag "userDbPresenter" matches the fragment field, the presenter id is passed as null,
     * and UserDbPresenter is the declared presenter type.
     */
    inner class UserDbPresenterBinder : PresenterField<SettingsChangePasswordStepThreeFragment>("userDbPresenter", null, UserDbPresenter::class.java){
        override fun bind(target: SettingsChangePasswordStepThreeFragment, presenter: MvpPresenter<*>) {
            // Casts without a check, so a presenter of any other type throws ClassCastException.
            target.userDbPresenter  = presenter as UserDbPresenter
        }

        override fun providePresenter(delegated: SettingsChangePasswordStepThreeFragment): MvpPresenter<*> {
            // Creates a new presenter with no arguments each time Moxy asks for one.
            return UserDbPresenter()
        }

    }

    override fun getPresenterFields(): MutableList<PresenterField<in SettingsChangePasswordStepThreeFragment>> {
        return mutableListOf<PresenterField<in SettingsChangePasswordStepThreeFragment>>(
            UserDbPresenterBinder()
        )
    }


}
