/*
 * Loads one page of the current user's listings of one kind, with no status choice, and reports
 * the result to a HomeMessagesProductsView. Each load method calls startLoading, requests a page
 * with UserHelper's token and id, and handles the reply on the Android main thread after the
 * request ran on the IO scheduler. Courses, professions and goods use getWaysToBuys with no
 * status, while vacancies and services pass the fixed status string "ACTIVE".
 */
package com.beldalin.business.presenters.home

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.home.HomeMessagesProductsView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The Disposable from each subscribe is not kept, so a started request runs until one of its
 * callbacks fires.
 */
class HomeMessagesProductsPresenter(
    private val itemView: HomeMessagesProductsView
) {
    private val educationService = RetrofitCommon.educationService
    private val professionsService = RetrofitCommon.professionsService
    private val goodsService = RetrofitCommon.goodsService
    private val vacanciesService = RetrofitCommon.vacanciesService
    private val servicesService = RetrofitCommon.servicesService

    /**
     * The token and id are read from UserHelper when the call is made, not when the presenter is
     * built.
     */
    fun loadCourses(page: Int) {
        itemView.startLoading()
        educationService.getWaysToBuys(UserHelper.token, UserHelper.id, page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // An empty page goes to showEmptyList, and only a non-empty one goes to the
                // type-specific show method.
                if (it.isEmpty()) {
                    itemView.showEmptyList()
                } else {
                    itemView.showCourseProducts(it)
                }
                // Called in both the success and the error callback, so every startLoading is
                // matched whichever way the request ends.
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }

    fun loadProfessions(page: Int) {
        itemView.startLoading()
        professionsService.getWaysToBuys(UserHelper.token, UserHelper.id, page)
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
            })
    }

    fun loadGoodsProducts(page: Int) {
        itemView.startLoading()
        goodsService.getWaysToBuys(UserHelper.token, UserHelper.id, page)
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
            })
    }

    /**
     * The page is always requested with the "ACTIVE" status, so listings in other states are never
     * loaded here.
     */
    fun loadVacancies(page: Int) {
        itemView.startLoading()
        vacanciesService.getSellerVacancies(UserHelper.token, UserHelper.id, "ACTIVE", page)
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
            })
    }

    fun loadServices(page: Int) {
        itemView.startLoading()
        servicesService.getSellerServicesByStatus(UserHelper.token, UserHelper.id, "ACTIVE", page)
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
            })
    }
}
