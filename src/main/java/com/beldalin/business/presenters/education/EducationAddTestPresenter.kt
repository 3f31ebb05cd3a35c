/*
 * Sends a list of test questions for one syllabus to the education service and shows success or
 * the error text on the view, ending the loading state in both cases.
 */
package com.beldalin.business.presenters.education

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.dto.education.EducationCourseQuestionsDTO
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.education.EducationAddTestView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class EducationAddTestPresenter(
    private val itemView: EducationAddTestView
) {

    private val mService = RetrofitCommon.educationService

    fun saveTest(
        questions: List<EducationCourseQuestionsDTO>,
        syllabusId: Long
    ) {
        itemView.startLoading()

        // The questions list goes as given, with no check for an empty list. The returned
        // subscription is not stored, so nothing here cancels a save that is under way.
        mService.addTest(UserHelper.getToken(), questions, "title", syllabusId, UserHelper.getId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ it ->
                itemView.showSuccessResult()
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }

}
