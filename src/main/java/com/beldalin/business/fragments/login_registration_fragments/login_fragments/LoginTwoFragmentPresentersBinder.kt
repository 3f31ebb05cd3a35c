/*
 * Moxy binder for LoginTwoFragment. It reports one presenter field: providePresenter creates a new
 * UserDbPresenter, and bind casts the supplied presenter and assigns it to the fragment's
 * userDbPresenter property.
 */
package com.beldalin.business.fragments.login_registration_fragments.login_fragments

import com.beldalin.business.mvp.presenters.UserDbPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LoginTwoFragment$$PresentersBinder` : PresenterBinder<LoginTwoFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in LoginTwoFragment>> {
        return mutableListOf<PresenterField<in LoginTwoFragment>>().apply {
            add(UserDbPresenterBinder())
        }
    }

    inner class UserDbPresenterBinder : PresenterField<LoginTwoFragment>("userDbPresenter",

            null, UserDbPresenter::class.java) {

        override fun bind( target: LoginTwoFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes any other presenter type.
            target.userDbPresenter = presenter as UserDbPresenter
        }

        override fun providePresenter(delegated: LoginTwoFragment): MvpPresenter<*> {
            return UserDbPresenter()
        }
    }
}
