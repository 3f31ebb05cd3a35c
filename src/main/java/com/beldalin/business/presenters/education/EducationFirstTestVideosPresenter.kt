/*
 * Loads the current user's test videos and shows them, with loading and error states on the view.
 */
package com.beldalin.business.presenters.education

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.EducationService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.education.EducationFirstTestVideosView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class EducationFirstTestVideosPresenter(private val itemView: EducationFirstTestVideosView) {

    private val mService: EducationService = RetrofitCommon.getEducationService()

    fun loadTestVideos() {
        itemView.startLoading()
        // The token and user id come from UserHelper; the request runs on the IO scheduler and the
        // result arrives on the main thread.
        mService.getTestVideo(UserHelper.token, UserHelper.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // endLoading runs after either callback, so the loading state clears on both
                    // success and failure.
                    itemView.showTestVideo(it)
                    itemView.endLoading()
                },
                {
                    itemView.showError(it.toString())
                    itemView.endLoading()
                }
            )
    }

}
