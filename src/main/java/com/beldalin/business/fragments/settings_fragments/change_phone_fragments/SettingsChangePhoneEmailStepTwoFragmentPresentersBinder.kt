/*
 * Tells Moxy how to supply the presenter for SettingsChangePhoneEmailStepTwoFragment.
 * getPresenterFields lists a single field. Its providePresenter builds a UserDbPresenter, and its
 * bind method writes that presenter into the fragment's userDbPresenter property.
 */
package com.beldalin.business.fragments.settings_fragments.change_phone_fragments

import com.beldalin.business.mvp.presenters.UserDbPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SettingsChangePhoneEmailStepTwoFragment$$PresentersBinder` :
        PresenterBinder<SettingsChangePhoneEmailStepTwoFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SettingsChangePhoneEmailStepTwoFragment>> {
        // One entry per @InjectPresenter property; the fragment has just userDbPresenter.
        return mutableListOf(UserDbPresenterBinder())
    }

    inner class UserDbPresenterBinder :
            PresenterField<SettingsChangePhoneEmailStepTwoFragment>(
                    "userDbPresenter",
                    null,
                    UserDbPresenter::class.java
            ) {
        override fun bind(
                target: SettingsChangePhoneEmailStepTwoFragment,
                presenter: MvpPresenter<*>
        ) {
            // The cast holds because providePresenter below only ever returns a UserDbPresenter.
            target.userDbPresenter = presenter as UserDbPresenter
        }

        override fun providePresenter(delegated: SettingsChangePhoneEmailStepTwoFragment): MvpPresenter<*> {
            // Builds a new presenter on each call, with no constructor arguments.
            return UserDbPresenter()
        }
    }
}
