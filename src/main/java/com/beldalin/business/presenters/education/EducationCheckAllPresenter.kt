/*
 * Loads pages of courses for the course browser: all courses, a text search, or a filter by
 * parent, child or plain category. Every loader follows one pattern: startLoading, a fetch on the
 * IO scheduler with the current token and user id, then, on the main thread, the list or an empty
 * state, and endLoading after success or error. Each subscription is added to one shared
 * CompositeDisposable, so dispose can cancel any requests still running.
 */
package com.beldalin.business.presenters.education

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.education.EducationCheckAllView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class EducationCheckAllPresenter(
    private val itemView: EducationCheckAllView
) {

    private val mService = RetrofitCommon.educationService
    /**
     * Collects the subscription of every loader. Once it is disposed, it disposes any later
     * addition at once, so no loader should be called after dispose.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Fetches one page of all courses through getAllCourses, and the page value is passed on
     * unchanged.
     */
    fun getProducts(
        page: Int
    ) {
        itemView.startLoading()
        val disposable = mService.getAllCourses(UserHelper.getToken(), page, UserHelper.getId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // An empty result goes to showEmptyList rather than showCourses, so showCourses
                // only ever gets a non-empty list.
                if (it.isEmpty()) itemView.showEmptyList() else itemView.showCourses(it)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })

        compositeDisposable.add(disposable)
    }

    /**
     * Search and the three category loaders differ from getProducts only in the service call and
     * its query or category argument, which goes after the user id.
     */
    fun search(query: String, page: Int) {
        itemView.startLoading()

        val disposable = mService.getProductsByQuery(UserHelper.getToken(), UserHelper.getId(), query, page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isEmpty()) itemView.showEmptyList() else itemView.showCourses(it)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })

        compositeDisposable.add(disposable)
    }

    fun loadByParentCategory(parentCategory: String, page: Int) {
        itemView.startLoading()
        val disposable = mService.getProductsByParentCategory(
            UserHelper.getToken(),
            UserHelper.getId(),
            parentCategory,
            page
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isEmpty()) itemView.showEmptyList() else itemView.showCourses(it)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })

        compositeDisposable.add(disposable)
    }

    fun loadByCategory(category: String, page: Int) {
        itemView.startLoading()
        val disposable =
            mService.getProductsByCategory(UserHelper.getToken(), UserHelper.getId(), category, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isEmpty()) itemView.showEmptyList() else itemView.showCourses(it)
                    itemView.endLoading()
                }, {
                    itemView.showError(it.toString())
                    itemView.endLoading()
                })

        compositeDisposable.add(disposable)
    }

    fun loadByChildCategory(childCategory: String, page: Int) {
        itemView.startLoading()
        val disposable =
            mService.getProductsByChildCategory(
                UserHelper.getToken(),
                UserHelper.getId(),
                childCategory,
                page
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isEmpty()) itemView.showEmptyList() else itemView.showCourses(it)
                    itemView.endLoading()
                }, {
                    itemView.showError(it.toString())
                    itemView.endLoading()
                })

        compositeDisposable.add(disposable)
    }


    fun dispose() {
        // With no subscription added, the composite is left undisposed. Otherwise all pending
        // requests are cancelled and their callbacks never reach the view.
        if (compositeDisposable.size() > 0) compositeDisposable.dispose()
    }


}
