/*
 * Fetches the current user's test video using their token and id. On success it shows the video
 * through showTestVideo; on failure it shows the error's toString. Loading starts before the
 * request and ends in both callbacks. The request runs on the I/O scheduler, and the callbacks run
 * on the main thread.
 */
package com.beldalin.business.presenters.professions

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.professions.ProfessionsFirstTestVideosView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ProfessionsFirstTestVideosPresenter(private val itemView: ProfessionsFirstTestVideosView) {

    private val mService = RetrofitCommon.getProfessionsService()

    fun loadTestVideos() {
        itemView.startLoading()
        mService.getTestVideo(UserHelper.getToken(), UserHelper.getId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                    {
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
