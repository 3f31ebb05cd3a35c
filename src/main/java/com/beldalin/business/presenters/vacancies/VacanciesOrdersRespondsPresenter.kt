/*
 * Handles a vacancy's responds: loads them page by page, changes a respond's status and removes a
 * respond from its folder. Every request carries UserHelper.token, runs on the io scheduler and
 * reports on the Android main thread. All subscriptions share one CompositeDisposable, which
 * dispose cancels. The three status methods differ only in which service call they make. Each one
 * echoes the caller's list position back through showStatusChanged.
 */
package com.beldalin.business.presenters.vacancies

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.vacancies.VacanciesOrdersRespondsView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class VacanciesOrdersRespondsPresenter(private val itemView: VacanciesOrdersRespondsView) {
    private val mService = RetrofitCommon.vacanciesService
    private val compositeDisposable = CompositeDisposable()

    /**
     * A null vacancyId reports an error without calling startLoading, so there is no indicator to
     * clear on that path.
     */
    fun loadResponds(
        vacancyId: Long?,
        page: Int
    ){
        if (vacancyId == null){
            itemView.showError("Vacancy id is null...")
        } else {
            itemView.startLoading()

            // Sends UserHelper.id, the vacancy id and the page number.
            val disposable = mService.getRespondsByCustomerId(UserHelper.token,
                UserHelper.id,
                vacancyId,
                page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // An empty page goes to showEmptyList. Either way, endLoading follows.
                    if (it.isEmpty()){
                        itemView.showEmptyList()
                    } else {
                        itemView.showResponds(it)
                    }

                    itemView.endLoading()
                }, {
                    itemView.showError(it.toString())
                    itemView.endLoading()
                })

            compositeDisposable.add(disposable)
        }
    }

    /**
     * The message travels to the server with the decision. The position is never sent and is only
     * handed back to the view, so it must still match the row when the callback arrives.
     */
    fun acceptRespond(respondId: Long, message: String, position: Int){
        itemView.startLoading()
        val disposable = mService.acceptRespond(UserHelper.token, respondId, message)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.showStatusChanged(position)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()

            })
        compositeDisposable.add(disposable)
    }

    /**
     * Same flow as acceptRespond, but it uses the denyRespond service call.
     */
    fun denyRespond(respondId: Long, message: String, position: Int){
        itemView.startLoading()
        val disposable = mService.denyRespond(UserHelper.token, respondId, message)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.showStatusChanged(position)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Same flow again, with the thinkRespond service call.
     */
    fun thinkRespond(respondId: Long, message: String, position: Int){
        itemView.startLoading()

        val disposable = mService.thinkRespond(UserHelper.token, respondId, message)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.showStatusChanged(position)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
        compositeDisposable.add(disposable)
    }

    /**
     * This call shows no loading indicator, and its success callback is empty, so the view hears
     * about it only on failure.
     */
    fun removeFromFolder(respondId: Long){
        val disposable = mService.removeRespondToFolder(UserHelper.token, respondId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Success needs no UI update
            }, {
                itemView.showError(it.toString())
            })

        compositeDisposable.add(disposable)
    }

    /**
     * Cancels every request still in flight. After this, any new request added to the composite is
     * disposed at once.
     */
    fun dispose(){
        compositeDisposable.dispose()
    }
}
