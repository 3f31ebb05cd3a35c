/*
 * Sends a finished list of test questions for a syllabus to the professions service and tells the
 * view whether it succeeded, showing loading until the request ends.
 */
package com.beldalin.business.presenters.professions

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.dto.education.EducationCourseQuestionsDTO
import com.beldalin.business.network.ProfessionsService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.professions.ProfessionsAddTestView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ProfessionsAddTestPresenter(private val itemView: ProfessionsAddTestView) {

    private val mService: ProfessionsService = RetrofitCommon.getProfessionsService()

    fun saveTest(questions: List<EducationCourseQuestionsDTO>, syllabusId: Long) {
        itemView.startLoading()
        // The title is always the literal text "title". The question list is passed exactly as
        // given, even when it is empty. The subscription is not stored, so nothing can cancel it.
        mService.addTest(UserHelper.getToken(), questions, "title", syllabusId, UserHelper.getId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.showSuccessResult()
                // endLoading follows both the success result and the error, so loading always
                // stops.
                itemView.endLoading()
            }) {
                itemView.showError(it.toString())
                itemView.endLoading()
            }
    }

}
