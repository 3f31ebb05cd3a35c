/*
 * Binds one presenter field for SettingsChangeEmailPhoneStepTwoFragment under Moxy:
 * getPresenterFields returns a single UserDbPresenterBinder, which creates a UserDbPresenter and
 * writes it into the fragment's userDbPresenter field.
 */
package com.beldalin.business.fragments.settings_fragments.change_email_fragments

import com.beldalin.business.mvp.presenters.UserDbPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

// Moxy looks this binder up by its generated name
class `SettingsChangeEmailPhoneStepTwoFragment$$PresentersBinder` : PresenterBinder<SettingsChangeEmailPhoneStepTwoFragment>() {
    override fun getPresenterFields(): List< PresenterField<in SettingsChangeEmailPhoneStepTwoFragment>> {
        // The capacity of 1 matches the single field bound here.
        val list = ArrayList<PresenterField<in SettingsChangeEmailPhoneStepTwoFragment>>(1)
        list.add(UserDbPresenterBinder())
        return list
    }

    inner class UserDbPresenterBinder : PresenterField<SettingsChangeEmailPhoneStepTwoFragment>(
            "userDbPresenter", null, UserDbPresenter::class.java
    ) {
        override fun bind(target: SettingsChangeEmailPhoneStepTwoFragment, presenter: MvpPresenter<*>) {
            // The cast holds only while this field's presenter is the UserDbPresenter built in
            // providePresenter below.
            target.userDbPresenter = presenter as UserDbPresenter
        }
        /**
         * A new presenter is built on each call, and the fragment instance is not used.
         */
        override fun providePresenter(delegated: SettingsChangeEmailPhoneStepTwoFragment): MvpPresenter<*> = UserDbPresenter()
    }
}
