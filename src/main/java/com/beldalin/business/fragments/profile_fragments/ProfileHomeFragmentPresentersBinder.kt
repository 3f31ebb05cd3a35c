/*
 * Connects ProfileHomeFragment to Moxy: getPresenterFields lists one PresenterField for
 * userDbPresenter, whose providePresenter builds a new UserDbPresenter and whose bind writes it
 * into the fragment's field.
 */
package com.beldalin.business.fragments.profile_fragments

import com.beldalin.business.mvp.presenters.UserDbPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ProfileHomeFragment$$PresentersBinder`: PresenterBinder<ProfileHomeFragment>() {

    inner class UserDbPresenterBinder: PresenterField<ProfileHomeFragment>(
        "userDbPresenter",
        null,
        UserDbPresenter::class.java
    ) {
        override fun bind(target: ProfileHomeFragment, presenter: MvpPresenter<*>) {
            // The cast depends on Moxy passing back the instance made by providePresenter.
            target.userDbPresenter = presenter as UserDbPresenter
        }

        override fun providePresenter(delegated: ProfileHomeFragment): MvpPresenter<*> {
            return UserDbPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in ProfileHomeFragment>> {
        return arrayListOf(UserDbPresenterBinder())
    }
}
