/*
 * Fetches the signed-in teacher's profile using the token and id held by UserHelper, and hands it
 * to EducationTeacherView. The request runs on the io scheduler and the result is handled on the
 * Android main thread. startLoading is matched by endLoading on both success and failure, after
 * the profile or the error has been shown.
 */
package com.beldalin.business.presenters.education

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.EducationTeacherProfile
import com.beldalin.business.network.EducationService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.education.EducationTeacherView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class EducationTeacherPresenter(private val itemView: EducationTeacherView) {
    private val mService: EducationService = RetrofitCommon.educationService

    fun loadProfile() {
        itemView.startLoading()
        mService.getTeacherProfile(UserHelper.token, UserHelper.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ profile: EducationTeacherProfile ->
                    itemView.showProfile(profile)
                    itemView.endLoading()
                }) { e ->
                    itemView.showError(e.toString())
                    itemView.endLoading()
                }
    }
}
