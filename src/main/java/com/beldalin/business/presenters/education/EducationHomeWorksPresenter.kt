/*
 * Fetches the homework list for a ways-to-buy id and routes it to the view as empty, filled or
 * failed. Subscriptions go into a CompositeDisposable that dispose() clears when the view is
 * finished with.
 */
package com.beldalin.business.presenters.education

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.education.EducationHomeWorksView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class EducationHomeWorksPresenter(
        private val itemView: EducationHomeWorksView
) {

    private val mService = RetrofitCommon.educationHomeWorkService

    private val compositeDisposable = CompositeDisposable()

    fun loadHomeWorks(waysToBuyId: Long?) {
        // Loading starts only after the id is known to be non-null, so a null id produces just an
        // error and leaves no loading state to close.
        if (waysToBuyId != null) {
            itemView.startLoading()
            val d = mService.getHomeWorks(UserHelper.token, waysToBuyId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ homeWorks ->
                        if (homeWorks.isEmpty()) {
                            itemView.showEmptyList()
                        } else {
                            itemView.showHomeWorks(homeWorks)
                        }
                        itemView.endLoading()
                    }, { throwable ->
                        itemView.showError(throwable.toString())
                        itemView.endLoading()
                    })
            compositeDisposable.add(d)
        } else {
            itemView.showError("Ways to buy id is null")
        }
    }

    /**
     * Once disposed, the composite cancels at once any subscription added to it later.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }

}
