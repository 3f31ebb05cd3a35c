/*
 * Loads pages of courses for the current user from the professions service in five ways: all
 * courses, a free-text query, or a parent, middle or child category. Each method follows the same
 * path. It tells the view loading has started and runs the request on the io scheduler. The result
 * comes back on the main thread, where the view gets either the empty state or the list, and
 * loading is ended on both success and error. Every subscription goes into one
 * CompositeDisposable, so dispose cancels any requests still running.
 */
package com.beldalin.business.presenters.professions

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.professions.ProfessionsCheckAllView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ProfessionsCheckAllPresenter(private val itemView: ProfessionsCheckAllView) {
    private val mService = RetrofitCommon.professionsService
    private val compositeDisposable = CompositeDisposable()

    fun getProducts(page: Int) {
        itemView.startLoading()
        // Unlike the other service calls here, getAllCourses takes the page before the user id, so
        // the argument order must match that method's own declaration.
        val disposable = mService.getAllCourses(UserHelper.token, page, UserHelper.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // An empty page goes to showEmptyList instead of showCourses, so the view never
                // receives an empty list from this presenter.
                if (it.isEmpty())
                    itemView.showEmptyList()
                else
                    itemView.showCourses(it)
                itemView.endLoading()
            }, {
                // The message shown is the throwable's toString, which is its class name followed
                // by its message, passed to the view unchanged.
                itemView.showError(it.toString())
                // endLoading is called on both paths so the loading state is switched off after a
                // failure too.
                itemView.endLoading()
            })

        // Each request is added so dispose can cancel it; finished requests are not removed, so
        // the container grows by one per call until it is disposed.
        compositeDisposable.add(disposable)
    }

    fun search(query: String, page: Int) {
        itemView.startLoading()
        // observeOn comes before subscribeOn here, unlike the neighbouring methods, but the result
        // is the same: subscribeOn moves the subscription to io wherever it sits, and observeOn
        // still delivers results on the main thread.
        val disposable = mService.getProductsByQuery(UserHelper.token, UserHelper.id, query, page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isEmpty())
                    itemView.showEmptyList()
                else
                    itemView.showCourses(it)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })

        compositeDisposable.add(disposable)
    }

    fun loadByParentCategory(parentCategory: String, page: Int) {
        itemView.startLoading()
        val disposable = mService.getProductsByParentCategory(UserHelper.token, UserHelper.id, parentCategory, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isEmpty())
                    itemView.showEmptyList()
                else
                    itemView.showCourses(it)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })

        compositeDisposable.add(disposable)
    }

    fun loadByCategory(category: String, page: Int) {
        itemView.startLoading()
        val disposable = mService.getProductsByCategory(UserHelper.token, UserHelper.id, category, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isEmpty())
                    itemView.showEmptyList()
                else
                    itemView.showCourses(it)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })

        compositeDisposable.add(disposable)
    }

    fun loadByChildCategory(childCategory: String, page: Int) {
        itemView.startLoading()
        val disposable = mService.getProductsByChildCategory(UserHelper.token, UserHelper.id, childCategory, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isEmpty())
                    itemView.showEmptyList()
                else
                    itemView.showCourses(it)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })

        compositeDisposable.add(disposable)
    }

    /**
     * The size check leaves a presenter that never started a request undisposed. Once it is
     * disposed, any request added later is disposed at once, so its callbacks never reach the
     * view.
     */
    fun dispose() {
        if (compositeDisposable.size() > 0)
            compositeDisposable.dispose()
    }
}
