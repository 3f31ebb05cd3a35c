/*
 * Shows a syllabus and deletes videos from it through the education service. Both calls need a
 * non-null syllabus id; without one they show an error and send no request. Results arrive on the
 * main thread, and errors arrive as the throwable's text.
 */
package com.beldalin.business.presenters.education

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.education.EducationLecturesView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class EducationLecturesPresenter(
        private val itemView: EducationLecturesView
) {

    private val mService = RetrofitCommon.educationService

    fun loadSyllabus(syllabusId: Long?) {
        if (syllabusId != null) {
            itemView.startLoading()
            // The syllabus is handed to the view before endLoading, so the content is in place
            // when the loading state clears.
            mService.getTeacherSyllabus(UserHelper.token, syllabusId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        itemView.showSyllabus(it)
                        itemView.endLoading()
                    }, {
                        itemView.showError(it.toString())
                        itemView.endLoading()
                    })
        } else {
            itemView.showError("Syllabus id is null")
        }
    }

    /**
     * position is never sent to the server; it is only echoed to videoRemoved on success. For
     * example, deleting videoId 42 from syllabus 7 with position 3 ends in videoRemoved(3). No
     * loading is started for this call.
     */
    fun removeVideo(syllabusId: Long?, videoId: Long, position: Int) {
        if (syllabusId != null) {
            mService.removeVideo(UserHelper.token, syllabusId, videoId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        itemView.videoRemoved(position)
                    }, {
                        itemView.showError(it.toString())
                        itemView.endLoading()
                    })
        } else {
            itemView.showError("Syllabus id is null")
        }
    }

}
