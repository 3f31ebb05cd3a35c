/*
 * Tells Moxy how to give the fragment its one presenter. getPresenterFields returns a single field
 * binder for the userDbPresenter property, with no tag. That binder's providePresenter builds a
 * fresh UserDbPresenter, and its bind stores the presenter Moxy hands back into the fragment.
 */
package com.beldalin.business.fragments.login_registration_fragments.registration_fragments.location

import com.beldalin.business.mvp.presenters.UserDbPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy generation class *PresentersBinder, must extend PresenterBinder
 */
class `LoginLocationRegionFragment$$PresentersBinder` : PresenterBinder<LoginLocationRegionFragment>() {
    override fun getPresenterFields(): List<PresenterField<in LoginLocationRegionFragment>> {
        val presenterBinders = ArrayList<PresenterField<in LoginLocationRegionFragment>>(1)
        presenterBinders.add(UserDbPresenterBinder())
        return presenterBinders
    }

    /**
     * Moxy generation class Presenter*Binder, must extend PresenterField<LoginLocationRegionFragment>
     */
    inner class UserDbPresenterBinder :
        PresenterField<LoginLocationRegionFragment>(
            "userDbPresenter",
            null,
            UserDbPresenter::class.java
        ) {
        override fun bind(
            target: LoginLocationRegionFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if Moxy hands over a presenter of another type.
            // The target property must stay public and writable for this assignment to compile.
            target.userDbPresenter = presenter as UserDbPresenter
        }

        override fun providePresenter(delegated: LoginLocationRegionFragment): MvpPresenter<*> {
            return UserDbPresenter()
        }
    }
}
