/*
 * Loads one page of the signed-in seller's vacancies from VacanciesService, passing the token,
 * user id, a status string and the page number, and reports progress and results to the view.
 * Request subscriptions live in a single CompositeDisposable that dispose() cancels together.
 */
package com.beldalin.business.presenters.vacancies

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.VacanciesService
import com.beldalin.business.views.vacancies.HomeServicesVacanciesTemplateView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class HomeServicesVacanciesTemplatePresenter (private val itemView: HomeServicesVacanciesTemplateView) {
    private val mService: VacanciesService = RetrofitCommon.getVacanciesService()
    private val compositeDisposable = CompositeDisposable()
    /**
     * The call runs on the IO scheduler and the callbacks on the main thread; an empty page goes
     * to showEmptyList instead of showVacancies, and both outcomes close with endLoading.
     */
    fun loadCourses(page: Int) {
        itemView.startLoading()
        compositeDisposable.add(mService.getSellerVacancies(UserHelper.getToken(),UserHelper.getId(),"ACTIVE",page)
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
     * Subscriptions added after this are disposed immediately by the composite, so no further
     * results reach the view.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }
}
