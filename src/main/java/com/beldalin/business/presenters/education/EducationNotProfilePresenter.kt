/*
 * Decides which teacher-onboarding state to show: whether the current user has a teacher profile,
 * whether a test video was sent, and whether it was accepted. Each check is a single request that
 * uses the token, and for the profile check also the id, held by UserHelper, with results
 * delivered on the main thread. Each boolean answer maps onto one of a pair of view methods.
 */
package com.beldalin.business.presenters.education

import android.util.Log

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.education.EducationNotProfileView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.HttpException

class EducationNotProfilePresenter(
        private val itemView: EducationNotProfileView
) {

    private val mService = RetrofitCommon.educationService

    /**
     * endLoading is called before any branching, so every outcome clears the loading state first,
     * including the 404 case.
     */
    fun checkProfile() {
        itemView.startLoading()
        mService.checkTeacherProfile(UserHelper.token, UserHelper.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    Log.e("TAG", "checkProfile: $it")
                    itemView.endLoading()
                    // A null result (or the backend's 404 below) means no profile exists. Any other
                    // value is shown as the profile.
                    if (it == null) {
                        itemView.showNotProfile()
                    } else {
                        itemView.showProfile(it)
                    }
                }, {
                    itemView.endLoading()
                    // No profile yet: the backend answers 404.
                    if (it is HttpException && it.code() == 404) itemView.showNotProfile() else itemView.showError(it.toString())
                })
    }

    /**
     * true maps to showTestAccepted and false to showTestNotAccepted. A failed request is reported
     * through showError, not treated as not accepted.
     */
    fun checkTestVideoAccepted(profileId: Long) {
        itemView.startLoading()
        mService.testVideoAccepted(UserHelper.token, profileId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    itemView.endLoading()
                    if (it) {
                        itemView.showTestAccepted()
                    } else {
                        itemView.showTestNotAccepted()
                    }
                }, {
                    itemView.endLoading()
                    itemView.showError(it.toString())
                })
    }

    /**
     * Unlike the other two checks, this one calls neither startLoading nor endLoading, so it
     * leaves the view's loading state to whichever call set it.
     */
    fun checkTestVideoSent(profileId: Long) {
        mService.testVideoSent(UserHelper.token, profileId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (it) {
                        itemView.testVideoSent()
                    } else {
                        itemView.testVideoNotSent()
                    }
                }, {
                    itemView.showError(it.toString())
                })
    }

}
