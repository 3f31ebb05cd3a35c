/*
 * Loads one page of the current user's courses through getWaysToBuys and hands it to the view. An
 * empty page shows the empty state, and a failure shows the error text; loading is ended on both
 * paths.
 */
package com.beldalin.business.presenters.professions

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.professions.ProfessionsCoursesView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ProfessionsCoursesPresenter(private val itemView: ProfessionsCoursesView) {
    private val mService = RetrofitCommon.professionsService

    fun loadTeacherCourses(page: Int) {
        itemView.startLoading()
        // observeOn puts results on the main thread, while subscribeOn still moves the request
        // onto io even though it comes after observeOn.
        mService.getWaysToBuys(UserHelper.token, UserHelper.id, page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isEmpty())
                    itemView.showEmptyList()
                else
                    itemView.showCourses(it)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }
}
