/*
 * Loads one page of records and passes the result to the view as an empty state, a list or error
 * text, with loading shown around the request. It makes the same service call, with the same
 * token, id and page arguments, as the active-list presenter. Pending requests are held in a
 * disposable set that dispose() cancels.
 */
package com.beldalin.business.presenters.professions

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.ProfessionsService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.professions.HomeServicesProfessionsArchiveView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class HomeServicesProfessionsArchivePresenter(private val itemView: HomeServicesProfessionsArchiveView) {

    private val mService: ProfessionsService = RetrofitCommon.getProfessionsService()

    private val compositeDisposable = CompositeDisposable()

    fun loadCourses(page: Int) {
        itemView.startLoading()
        // Every call adds another subscription, and earlier ones are not cancelled. Network work
        // runs on IO, and the callbacks run on the main thread.
        compositeDisposable.add(mService.getWaysToBuys(UserHelper.getToken(), UserHelper.getId(), page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isEmpty()) itemView.showEmptyList()
                else itemView.showProfessions(it)
                // Loading ends after either outcome, so the view never stays stuck in the loading
                // state.
                itemView.endLoading()
            }) {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }

    fun dispose() {
        // After this call, any later loadCourses subscription is disposed as soon as it is added,
        // so no results or endLoading would arrive.
        compositeDisposable.dispose()
    }
}
