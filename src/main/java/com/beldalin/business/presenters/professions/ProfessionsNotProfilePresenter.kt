/*
 * Asks the backend, with the current user's token and id from UserHelper, whether a teacher
 * profile exists, and, given a profile id, whether its test video was sent and accepted, then
 * passes each answer to the view. Every request is subscribed on the IO scheduler and its result
 * is delivered on the Android main thread, so every view call runs on the UI thread. The profile
 * and acceptance checks wrap their request in startLoading and endLoading, while the sent check
 * shows no loading state.
 */
package com.beldalin.business.presenters.professions

import android.util.Log
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.ProfessionsService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.professions.ProfessionsNotProfileView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.HttpException

class ProfessionsNotProfilePresenter(private val itemView: ProfessionsNotProfileView) {
    private val mService: ProfessionsService = RetrofitCommon.professionsService

    fun checkProfile() {
        itemView.startLoading()
        mService.checkTeacherProfile(UserHelper.token, UserHelper.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ profile ->
                Log.e("TAG", "checkProfile: $profile")
                itemView.endLoading()
                // A null profile takes the same path as the 404 error below, so the view shows the
                // no-profile state.
                if (profile == null) {
                    itemView.showNotProfile()
                } else {
                    itemView.showProfile(profile)
                }
            }, { e ->
                itemView.endLoading()
                // No profile yet: the backend answers 404.
                if (e is HttpException && e.code() == 404) itemView.showNotProfile() else itemView.showError(e.toString())
            })
    }

    fun checkTestVideoAccepted(profileId: Long) {
        itemView.startLoading()
        mService.testVideoAccepted(UserHelper.token, profileId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ test ->
                itemView.endLoading()
                // The emitted boolean alone picks the view state, and endLoading has already run
                // on both the success and error paths.
                if (test) {
                    itemView.showTestAccepted()
                } else {
                    itemView.showTestNotAccepted()
                }
            }, { e ->
                itemView.endLoading()
                itemView.showError(e.toString())
            })
    }

    /**
     * Only a failed request reaches showError here; a true or false answer selects one of two view
     * callbacks.
     */
    fun checkTestVideoSent(profileId: Long) {
        mService.testVideoSent(UserHelper.token, profileId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ sent ->
                if (sent) {
                    itemView.testVideoSent()
                } else {
                    itemView.testVideoNotSent()
                }
            }, { e ->
                itemView.showError(e.toString())
            })
    }
}
