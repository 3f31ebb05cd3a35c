/*
 * Connects UserDbPresenter to LoginLocationDistrictFragment for Moxy. getPresenterFields returns
 * one field binder. Moxy asks that binder to create the presenter with providePresenter and then
 * to store it in the fragment with bind.
 */
package com.beldalin.business.fragments.login_registration_fragments.registration_fragments.location

import com.beldalin.business.mvp.presenters.UserDbPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LoginLocationDistrictFragment$$PresentersBinder` : PresenterBinder<LoginLocationDistrictFragment>(){
    override fun getPresenterFields(): MutableList<PresenterField<in LoginLocationDistrictFragment>> {
        val presenters : MutableList<PresenterField<in LoginLocationDistrictFragment>> = mutableListOf()
        presenters.add(UserDbPresenterBinder())
        return presenters
    }

    /**
     * The name "userDbPresenter" matches the fragment's lateinit property, and the class object
     * tells Moxy which presenter type this field holds.
     */
    inner class UserDbPresenterBinder : PresenterField<LoginLocationDistrictFragment>("userDbPresenter", null, UserDbPresenter::class.java){
        override fun bind(target: LoginLocationDistrictFragment?, presenter: MvpPresenter<*>?) {
            // The !! and the cast mean Moxy must pass a non-null fragment and a UserDbPresenter;
            // anything else throws here.
            target!!.userDbPresenter = presenter as UserDbPresenter
        }

        override fun providePresenter(delegated: LoginLocationDistrictFragment?): MvpPresenter<*> {
            // Each call builds a new UserDbPresenter with no arguments.
            return UserDbPresenter()
        }
    }
}
