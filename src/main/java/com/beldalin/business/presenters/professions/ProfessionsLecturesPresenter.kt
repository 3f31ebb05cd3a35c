/*
 * Loads a teacher's syllabus by id and removes videos from it, each through the professions
 * service with the current token. A null syllabus id is reported through showError and stops
 * either call before any request is made. Requests run on the I/O scheduler, and results reach the
 * view on the main thread.
 */
package com.beldalin.business.presenters.professions

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.ProfessionsService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.professions.ProfessionsLecturesView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ProfessionsLecturesPresenter(private val itemView: ProfessionsLecturesView) {

    private val mService: ProfessionsService = RetrofitCommon.getProfessionsService()

    /**
     * Loading brackets the fetch: startLoading before it, and endLoading after showSyllabus or
     * showError.
     */
    fun loadSyllabus(syllabusId: Long?) {
        if (syllabusId == null)
            itemView.showError("Syllabus id is null")
        else {
            itemView.startLoading()
            mService.getTeacherSyllabus(UserHelper.getToken(), syllabusId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            {
                                itemView.showSyllabus(it)
                                itemView.endLoading()
                            },
                            {
                                itemView.showError(it.toString())
                                itemView.endLoading()
                            }
                    )
        }
    }

    /**
     * Removal doesn't call startLoading. videoRemoved gets back the caller's position unchanged,
     * so the server's reply isn't used.
     */
    fun removeVideo(syllabusId: Long?, videoId: Long, position: Int) {
        if (syllabusId == null)
            itemView.showError("Syllabus id is null")
        else {
            // The server gets both the syllabus id and the video id; position is never sent.
            mService.removeVideo(UserHelper.getToken(), syllabusId, videoId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            {
                                itemView.videoRemoved(position)
                            },
                            {
                                itemView.showError(it.toString())
                                itemView.endLoading()
                            }
                    )
        }
    }

}
