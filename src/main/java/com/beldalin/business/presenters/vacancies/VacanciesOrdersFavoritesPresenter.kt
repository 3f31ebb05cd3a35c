/*
 * Shows the user's respond folders and creates new ones. Both calls start the loading indicator,
 * run on the io scheduler and report on the Android main thread. They clear the indicator whether
 * the request succeeds or fails, and they share one CompositeDisposable that dispose cancels.
 */
package com.beldalin.business.presenters.vacancies

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.vacancies.VacanciesOrdersFavoritesView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class VacanciesOrdersFavoritesPresenter(private val itemView: VacanciesOrdersFavoritesView) {
    private val mService = RetrofitCommon.vacanciesService
    private val compositeDisposable = CompositeDisposable()

    /**
     * This sends the same getRespondsFolders request as VacanciesFoldersPresenter, with an empty
     * result routed to showEmptyList.
     */
    fun loadFolders(){

        itemView.startLoading()

        compositeDisposable.add(mService.getRespondsFolders(UserHelper.token, UserHelper.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isEmpty()){
                    itemView.showEmptyList()
                } else{
                    itemView.showFolders(it)
                }

                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            }))
    }

    /**
     * The name is sent as given, with no check for blank input. The list is not reloaded here; the
     * service's result goes only to showCreated.
     */
    fun addFolder(name: String){

        itemView.startLoading()

        compositeDisposable.add(mService.createRespondsFolder(UserHelper.token, UserHelper.id, name)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.showCreated(it)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            }))
    }

    /**
     * After this, any request added to the composite is cancelled immediately.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }
}
