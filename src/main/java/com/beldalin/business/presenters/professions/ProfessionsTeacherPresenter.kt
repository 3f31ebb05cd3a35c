/*
 * Loads the current user's teacher profile on the IO scheduler and passes it to the view on the
 * main thread, ending the loading state after either outcome.
 */
package com.beldalin.business.presenters.professions

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.ProfessionsService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.professions.ProfessionsTeacherView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ProfessionsTeacherPresenter(private val itemView: ProfessionsTeacherView) {
    private val mService: ProfessionsService = RetrofitCommon.professionsService

    fun loadProfile() {
        itemView.startLoading()
        // Every error, including a 404, goes to showError, so this presenter has no separate
        // no-profile path.
        mService.getTeacherProfile(UserHelper.token, UserHelper.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ profile ->
                itemView.showProfile(profile)
                itemView.endLoading()
            }, { e ->
                itemView.showError(e.toString())
                itemView.endLoading()
            })
    }
}
