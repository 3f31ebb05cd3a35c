/*
 * Fetches a user's profile and user info for the resume screen, and sends accept, think or deny
 * actions on a respond, reporting each result to the view. Every call builds a request with the
 * token from UserHelper, runs it on the IO scheduler and delivers the outcome on the Android main
 * thread. Each subscription is registered in one shared CompositeDisposable, and dispose releases
 * them all.
 */
package com.beldalin.business.presenters.vacancies

import android.annotation.SuppressLint
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.RetrofitService
import com.beldalin.business.network.VacanciesService
import com.beldalin.business.views.vacancies.VacanciesResumeView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

@SuppressLint("CheckResult")
class VacanciesResumePresenter(private val itemView: VacanciesResumeView) {

    private val mService: VacanciesService = RetrofitCommon.vacanciesService
    private val userService: RetrofitService = RetrofitCommon.service
    private val compositeDisposable = CompositeDisposable()

    /**
     * A null id reports an error and sends no request. This path never calls startLoading, yet
     * both outcomes call endLoading.
     */
    fun loadProfile(userId: Long?) {
        if (userId == null) {
            itemView.showError("User id is null")
        } else {
            val disposable = mService.getUserProfile(UserHelper.token, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    itemView.showProfile(it)
                    itemView.endLoading()
                }, {
                    itemView.showError(it.toString())
                    itemView.endLoading()
                })
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Loading starts before the request. On success only showUser runs and the loading state is
     * not ended here; a failure shows the error and ends loading.
     */
    fun loadUser(userId: Long?) {
        if (userId == null) {
            itemView.showError("User id is null")
        } else {
            itemView.startLoading()
            val disposable = userService.getUserInfo(UserHelper.token, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    itemView.showUser(it)
                }, {
                    itemView.showError(it.toString())
                    itemView.endLoading()
                })
            compositeDisposable.add(disposable)
        }
    }

    /**
     * The success value is not read. The view is only told that the status changed, and a failure
     * passes the throwable's text. thinkRespond and denyRespond follow the same shape and differ
     * only in the endpoint they call.
     */
    fun acceptRespond(respondId: Long, message: String) {
        val disposable = mService.acceptRespond(UserHelper.token, respondId, message)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.showStatusChanged()
            }, {
                itemView.showError(it.toString())
            })
        compositeDisposable.add(disposable)
    }

    fun thinkRespond(respondId: Long, message: String) {
        val disposable = mService.thinkRespond(UserHelper.token, respondId, message)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.showStatusChanged()
            }, {
                itemView.showError(it.toString())
            })
        compositeDisposable.add(disposable)
    }

    fun denyRespond(respondId: Long, message: String) {
        val disposable = mService.denyRespond(UserHelper.token, respondId, message)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.showStatusChanged()
            }, {
                itemView.showError(it.toString())
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Disposing is skipped while nothing was ever added, so an unused container stays usable. Once
     * it is disposed, any request added to it later is cancelled as soon as it is added.
     */
    fun dispose() {
        if(compositeDisposable.size()>0)
        compositeDisposable.dispose()
    }
}
