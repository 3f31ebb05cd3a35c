/*
 * Loads one page of orders or listings for a given product kind and status and reports them to a
 * HomeOrdersProductsPagerView. The loaders call startLoading first. Their requests run on the
 * RxJava IO scheduler and results arrive on the Android main thread. Identity comes from
 * UserHelper's token and id at call time. An empty result is reported through showEmptyList, and a
 * failure through showError with the throwable's toString.
 */
package com.beldalin.business.presenters.home

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.enums.ProductStatus
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.home.HomeOrdersProductsPagerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Keeps no paging or status state between calls; the caller supplies both each time.
 */
class HomeOrdersProductsPagerPresenter(
    private val itemView: HomeOrdersProductsPagerView
) {
    /**
     * Service clients are taken from RetrofitCommon once when the presenter is built.
     */
    private val educationService = RetrofitCommon.educationService
    private val professionsService = RetrofitCommon.professionsService
    private val goodsService = RetrofitCommon.goodsService
    private val vacanciesService = RetrofitCommon.vacanciesService
    private val servicesService = RetrofitCommon.servicesService

    /**
     * Takes the status before the page, while getOrdersList takes the page before the status, so
     * the arguments are swapped when passed on.
     */
    fun loadCourseOrders(status: ProductStatus, page: Int) {
        itemView.startLoading()
        // The status is sent as the enum constant's name.
        educationService.getOrdersList(UserHelper.token, UserHelper.id, page, status.name)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Example: if page 3 of course orders comes back with no items, the view shows its
                // empty state instead of an empty order list.
                if (it.isEmpty()) {
                    itemView.showEmptyList()
                } else {
                    itemView.showCourseOrders(it)
                }
                itemView.endLoading()
            }, {
                // The error text is the throwable's class name and message, not a user-facing
                // message.
                itemView.showError(it.toString())
                // endLoading is repeated in the error path so the loading indicator does not stay
                // on after a failed request.
                itemView.endLoading()
            })
    }

    fun loadProfessionsOrders(status: ProductStatus, page: Int) {
        itemView.startLoading()
        professionsService.getOrdersList(UserHelper.token, UserHelper.id, page, status.name)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isEmpty()) {
                    itemView.showEmptyList()
                } else {
                    itemView.showCourseOrders(it)
                }
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }

    fun loadGoodsOrders(page: Int) {
        itemView.startLoading()
    }

    fun loadVacanciesOrders(status: ProductStatus, page: Int) {
        itemView.startLoading()
        // Vacancy orders are fetched as the seller's vacancies filtered to the page's status,
        // with the constant's name as the status string.
        vacanciesService.getSellerVacancies(
            UserHelper.token,
            UserHelper.id,
            status.name,
            page
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isEmpty()) {
                    itemView.showEmptyList()
                } else {
                    itemView.showVacanciesOrders(it)
                }
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
        educationService.getOrdersList(UserHelper.token, UserHelper.id, page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isEmpty()) {
                    itemView.showEmptyList()
                } else {
                    itemView.showCourseOrders(it)
                }
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }

    fun loadServicesOrders(page: Int) {
        itemView.startLoading()
        educationService.getOrdersList(UserHelper.token, UserHelper.id, page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isEmpty()) {
                    itemView.showEmptyList()
                } else {
                    itemView.showCourseOrders(it)
                }
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }
}
