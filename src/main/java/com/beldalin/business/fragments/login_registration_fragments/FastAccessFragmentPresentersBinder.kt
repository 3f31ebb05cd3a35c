/*
 * Supplies the presenter for FastAccessFragment's userDbPresenter field: getPresenterFields lists
 * one field binder, which creates a new UserDbPresenter and assigns it to the fragment.
 */
package com.beldalin.business.fragments.login_registration_fragments

import com.beldalin.business.mvp.presenters.UserDbPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `FastAccessFragment$$PresentersBinder` :
    PresenterBinder<FastAccessFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in FastAccessFragment>> {
        return mutableListOf<PresenterField<in FastAccessFragment>>(UserDbPresenterBinder())
    }

    open inner class UserDbPresenterBinder : PresenterField<FastAccessFragment>(
        "userDbPresenter",
        null,
        UserDbPresenter::class.java
    ) {
        override fun bind(target: FastAccessFragment, presenter: MvpPresenter<*>) {
            // providePresenter below creates a UserDbPresenter, the type this cast requires.
            target.userDbPresenter = presenter as UserDbPresenter
        }

        override fun providePresenter(delegated: FastAccessFragment): MvpPresenter<*> =
            UserDbPresenter()
    }

}
