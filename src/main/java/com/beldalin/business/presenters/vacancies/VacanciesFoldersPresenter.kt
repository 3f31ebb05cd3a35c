/*
 * Fetches the current user's respond folders and files a respond into one of them, handing each
 * result to the view. Both calls send UserHelper.token, run the request on the io scheduler and
 * deliver callbacks on the Android main thread. Every subscription goes into one
 * CompositeDisposable, so dispose cancels whatever is still running.
 */
package com.beldalin.business.presenters.vacancies

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.vacancies.VacanciesFoldersView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class VacanciesFoldersPresenter(private val itemView: VacanciesFoldersView) {
    private val mService = RetrofitCommon.vacanciesService
    private val compositeDisposable = CompositeDisposable()

    /**
     * Loading is bracketed by startLoading and endLoading, and endLoading runs on success and on
     * error alike, so the indicator always clears.
     */
    fun loadFolders(){
        itemView.startLoading()

        val disposable = mService.getRespondsFolders(UserHelper.token, UserHelper.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // An empty folder list goes to showEmptyList instead of showFolders.
                if (it.isEmpty()){
                    itemView.showEmptyList()
                } else {
                    itemView.showFolders(it)
                }

                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })

        compositeDisposable.add(disposable)
    }

    /**
     * No loading indicator is shown here, and success only triggers showAdded.
     */
    fun addToFolder(respondId: Long, folderId: Long){
        val disposable = mService.addRespondToFolder(UserHelper.token, respondId, folderId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.showAdded()
            }, {
                itemView.showError(it.toString())
            })

        compositeDisposable.add(disposable)
    }

    /**
     * Once disposed, the composite cancels anything added later at once, so no further requests
     * work after this call.
     */
    fun dispose(){
        compositeDisposable.dispose()
    }
}
