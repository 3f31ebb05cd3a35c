/*
 * Loads pages of courses for HomeServicesEducationArchiveView with the same getWaysToBuys call and
 * arguments as the active presenter, so this class itself does not separate active courses from
 * archived ones. The request runs on the io scheduler, results are handled on the main thread, and
 * the subscription is kept in a CompositeDisposable that dispose() cancels.
 */
package com.beldalin.business.presenters.education

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.EducationService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.education.HomeServicesEducationArchiveView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class HomeServicesEducationArchivePresenter(private val itemView: HomeServicesEducationArchiveView) {
    private val mService: EducationService = RetrofitCommon.educationService
    private val compositeDisposable = CompositeDisposable()

    fun loadCourses(page: Int) {
        itemView.startLoading()
        compositeDisposable.add(mService.getWaysToBuys(UserHelper.token, UserHelper.id, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ list ->
                    if (list.isEmpty()) {
                        itemView.showEmptyList()
                    } else {
                        itemView.showCourses(list)
                    }
                    itemView.endLoading()
                }) { e: Throwable? ->
                    itemView.showError(e.toString())
                    itemView.endLoading()
                })
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}
