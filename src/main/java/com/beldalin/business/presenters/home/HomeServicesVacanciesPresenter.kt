/*
 * Requests one page of the UserHelper seller's vacancies with status "ACTIVE" and passes them to
 * HomeServicesVacanciesView; the network call runs on the IO scheduler and results reach the view
 * on the main thread.
 */
package com.beldalin.business.presenters.home

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.home.HomeServicesVacanciesView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class HomeServicesVacanciesPresenter(private val itemView: HomeServicesVacanciesView) {

    private val mService =
        RetrofitCommon.vacanciesService

    fun loadCourses(page: Int) {
        itemView.startLoading()
        mService.getSellerVacancies(
            token = UserHelper.token,
            seller_id = UserHelper.id,
            status = "ACTIVE",
            page = page
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // An empty page calls showEmptyList, otherwise showVacancies; both outcomes and
                // the error path finish with endLoading.
                if (it.isEmpty())
                    itemView.showEmptyList()
                else
                    itemView.showVacancies(it)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }

}
