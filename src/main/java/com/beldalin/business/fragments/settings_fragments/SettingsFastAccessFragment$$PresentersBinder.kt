/*
 * Lets Moxy create and attach the UserDbPresenter for SettingsFastAccessFragment. Moxy reads the
 * field list from getPresenterFields, asks providePresenter for an instance under the
 * "userDbPresenter" tag, and then hands that instance to bind, which stores it in the fragment's
 * field.
 */
package com.beldalin.business.fragments.settings_fragments

import com.beldalin.business.mvp.presenters.UserDbPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SettingsFastAccessFragment$$PresentersBinder` :
    PresenterBinder<SettingsFastAccessFragment>() {
    inner class UserDbPresenterBinder :
        PresenterField<SettingsFastAccessFragment>(
            "userDbPresenter",
            null,
            UserDbPresenter::class.java
        ) {
        /**
         * Builds a new presenter with no arguments; the fragment itself is not passed in.
         */
        override fun providePresenter(delegated: SettingsFastAccessFragment): MvpPresenter<*> {
            return delegated.run { UserDbPresenter() }
        }

        override fun bind(target: SettingsFastAccessFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only ever returns a UserDbPresenter.
            target.userDbPresenter = presenter as UserDbPresenter
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SettingsFastAccessFragment>> {
        return ArrayList(
            listOf(
                UserDbPresenterBinder()
            )
        )
    }
}
