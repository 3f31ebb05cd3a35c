/*
 * Loads one page of a teacher's courses through getWaysToBuys and shows them, or an empty state
 * when the page is empty, ending loading after success or error.
 */
package com.beldalin.business.presenters.education

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.education.EducationCoursesView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class EducationCoursesPresenter(
    private val itemView: EducationCoursesView
) {

    private val mService = RetrofitCommon.educationService

    fun loadTeacherCourses(page: Int) {
        itemView.startLoading()
        // The subscription is not kept, so nothing in this presenter can cancel a load that is
        // under way.
        mService.getWaysToBuys(UserHelper.getToken(), UserHelper.getId(), page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isEmpty()) itemView.showEmptyList() else itemView.showCourses(it)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }

}
