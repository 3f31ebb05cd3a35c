/*
 * Lets Moxy fill SettingsFastAccessRequestFragment's userDbPresenter field. getPresenterFields
 * returns one field binder: its providePresenter makes a new UserDbPresenter, and its bind casts
 * the presenter it is handed and assigns it to the fragment.
 */
package com.beldalin.business.fragments.settings_fragments

import com.beldalin.business.mvp.presenters.UserDbPresenter

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

public class `SettingsFastAccessRequestFragment$$PresentersBinder` :
        PresenterBinder<SettingsFastAccessRequestFragment>() {
    public override fun getPresenterFields():
            MutableList<PresenterField<in SettingsFastAccessRequestFragment>> {
        val presenterList =
                ArrayList<PresenterField<in SettingsFastAccessRequestFragment>>(1)

        presenterList.add(UserDbPresenterBinder())

        return presenterList
    }

    /**
     * Describes the userDbPresenter field by its name and presenter class; the cast in bind relies
     * on that class.
     */
    inner class UserDbPresenterBinder :
            moxy.presenter.PresenterField<com.beldalin.business.fragments.settings_fragments.SettingsFastAccessRequestFragment>(
                "userDbPresenter",
                null,
                UserDbPresenter::class.java) {
        public override fun bind(target: SettingsFastAccessRequestFragment,
        presenter: MvpPresenter<*>) {
            target.userDbPresenter = presenter as UserDbPresenter
        }

        public override
                fun providePresenter(delegated: SettingsFastAccessRequestFragment): MvpPresenter<*> {
            return UserDbPresenter()
        }
    }
}
