/*
 * Loads one page of the signed-in seller's vacancies with the status "ARCHIVE" from
 * VacanciesService and reports the start, result and end of loading to the view. All request
 * subscriptions are held in a CompositeDisposable that dispose() clears in one step.
 */
package com.beldalin.business.presenters.vacancies

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.VacanciesService
import com.beldalin.business.views.vacancies.HomeServicesVacanciesArchiveView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class HomeServicesVacanciesArchivePresenter (private val itemView: HomeServicesVacanciesArchiveView) {
    private val mService: VacanciesService = RetrofitCommon.getVacanciesService()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Networking runs on the IO scheduler, while the view callbacks run on the main thread; an
     * empty page calls showEmptyList, and success and error both finish with endLoading.
     */
    fun loadCourses(page: Int) {
        itemView.startLoading()
        compositeDisposable.add(mService.getSellerVacancies(UserHelper.getToken(),UserHelper.getId(),"ARCHIVE",page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { vacancies ->
                    if(vacancies.isEmpty()){
                        itemView.showEmptyList()
                    }else {
                        itemView.showVacancies(vacancies)
                    }
                    itemView.endLoading()
                },
                { e: Throwable ->
                    itemView.showError(e.toString())
                    itemView.endLoading()
                }
            ))
    }

    /**
     * A disposed composite disposes any subscription added afterwards, so a loadCourses call after
     * this never updates the view.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }
}
