/*
 * Loads one page of the current user's listings of one kind and status for a pager screen and
 * reports the result to a HomeMessagesProductsPagerView. Each load method calls startLoading, then
 * requests a page using UserHelper's token and id, the status constant's name and the page number.
 * The request runs on the RxJava IO scheduler and its callbacks run on the Android main thread, so
 * the view is only touched there. Every subscription goes into one CompositeDisposable, which
 * dispose releases.
 */
package com.beldalin.business.presenters.home

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.enums.ProductStatus
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.home.HomeMessagesProductsPagerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Holds no paging state, so the caller must track which page and status to ask for next.
 */
class HomeMessagesProductsPagerPresenter(
    private val itemView: HomeMessagesProductsPagerView,
) {
    private val educationService = RetrofitCommon.educationService
    private val professionsService = RetrofitCommon.professionsService
    private val goodsService = RetrofitCommon.goodsService
    private val vacanciesService = RetrofitCommon.vacanciesService
    private val servicesService = RetrofitCommon.servicesService
    /**
     * Collects every in-flight request so dispose can cancel them together; RxJava disposes
     * anything added after that at once, so a later load never reaches the view.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Example: loadCourses(1, status) asks the education service for page 1 of the user's courses
     * with that status; an empty list shows the empty state, any other list is passed to
     * showCourseProducts.
     */
    fun loadCourses(page: Int, status: ProductStatus) {
        itemView.startLoading()
        compositeDisposable.add(educationService.getWaysToBuysByStatus(
            UserHelper.token,
            UserHelper.id,
            status.name,
            page
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // An empty page is reported as no results rather than passed on as an empty
                // product list.
                if (it.isEmpty()) {
                    itemView.showEmptyList()
                } else {
                    itemView.showCourseProducts(it)
                }
                // endLoading runs in both callbacks, so the loading indicator is cleared whether
                // the request succeeds or fails.
                itemView.endLoading()
            }, {
                // The text shown is the throwable's toString, which gives its class name and
                // message.
                itemView.showError(it.toString())
                itemView.endLoading()
            }))
    }

    fun loadProfessions(page: Int, status: ProductStatus) {
        itemView.startLoading()
        compositeDisposable.add(professionsService.getWaysToBuysByStatus(UserHelper.token, UserHelper.id, status.name, page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isEmpty()) {
                    itemView.showEmptyList()
                } else {
                    itemView.showProfessionsProducts(it)
                }
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            }))
    }

    fun loadGoodsProducts(page: Int, status: ProductStatus) {
        itemView.startLoading()
        compositeDisposable.add(goodsService.getWaysToBuysByStatus(UserHelper.token, UserHelper.id, status.name, page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isEmpty()) {
                    itemView.showEmptyList()
                } else {
                    itemView.showGoodsProducts(it)
                }
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            }))
    }

    fun loadVacancies(page: Int, status: ProductStatus) {
        itemView.startLoading()
        // Vacancies and services call their seller-listing endpoints instead of
        // getWaysToBuysByStatus, with the same argument order.
        compositeDisposable.add(vacanciesService.getSellerVacanciesByStatus(UserHelper.token, UserHelper.id, status.name, page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isEmpty()) {
                    itemView.showEmptyList()
                } else {
                    itemView.showVacanciesProducts(it)
                }
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            }))
    }

    fun loadServices(page: Int, status: ProductStatus) {
        itemView.startLoading()
        compositeDisposable.add(servicesService.getSellerServicesByStatus(UserHelper.token, UserHelper.id, status.name, page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isEmpty()) {
                    itemView.showEmptyList()
                } else {
                    itemView.showServicesProducts(it)
                }
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            }))
    }

    /**
     * Call when the view is destroyed so no pending callback touches it.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }
}
