/*
 * Loads one page of the user's items for a chosen product category and status, and hands the
 * result to the view. Each of the five loaders follows the same steps: start loading, call that
 * category's service with the stored token, the user id, the status name and the page, then on the
 * main thread show either the empty state or the category's list, and end loading on success or
 * error. Courses, professions and goods use getWaysToBuysByStatus, while vacancies and services
 * use seller endpoints. The methods share only the view and the service references, so each call
 * stands alone.
 */
package com.beldalin.business.presenters.home

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.enums.ProductStatus
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.home.HomeHomeProductsPagerView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class HomeHomeProductsPagerPresenter(private val itemView: HomeHomeProductsPagerView) {
    /**
     * Each service is read from RetrofitCommon once, when the presenter is created, and reused for
     * every load.
     */
    private val educationService = RetrofitCommon.educationService
    private val professionsService = RetrofitCommon.professionsService
    private val goodsService = RetrofitCommon.goodsService
    private val vacanciesService = RetrofitCommon.vacanciesService
    private val servicesService = RetrofitCommon.servicesService

    /**
     * status.name sends the enum constant's declared name as a string, so renaming a ProductStatus
     * constant changes what the backend receives. page is passed through unchanged; the presenter
     * keeps no paging state, so the caller chooses which page comes next.
     */
    fun loadCourses(page: Int, status: ProductStatus) {
        itemView.startLoading()
        educationService
            .getWaysToBuysByStatus(UserHelper.getToken(), UserHelper.getId(), status.name, page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // The empty check ignores page, so an empty second or later page also triggers
                // showEmptyList rather than leaving earlier results alone.
                if (it.isEmpty()){
                    itemView.showEmptyList()
                }else{
                    itemView.showCourseProducts(it)
                }
                itemView.endLoading()
            },{
                // The error path passes the throwable's toString, which includes its class name
                // and message, and still ends loading so the indicator does not stay on.
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }

    fun loadProfessions(page: Int, status: ProductStatus) {
        itemView.startLoading()
        professionsService
            .getWaysToBuysByStatus(UserHelper.getToken(), UserHelper.getId(), status.name, page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isEmpty()){
                    itemView.showEmptyList()
                }else{
                    itemView.showProfessionsProducts(it)
                }
                itemView.endLoading()
            },{
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }

    fun loadGoodsProducts(page: Int, status: ProductStatus) {
        itemView.startLoading()
        goodsService
            .getWaysToBuysByStatus(UserHelper.getToken(), UserHelper.getId(), status.name, page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isEmpty()){
                    itemView.showEmptyList()
                }else{
                    itemView.showGoodsProducts(it)
                }
                itemView.endLoading()
            },{
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }

    /**
     * Vacancies use the seller endpoint rather than getWaysToBuysByStatus, but with the same
     * token, id, status name and page arguments; loadServices does the same.
     */
    fun loadVacancies(page: Int, status: ProductStatus) {
        itemView.startLoading()
        vacanciesService
            .getSellerVacanciesByStatus(UserHelper.getToken(), UserHelper.getId(), status.name, page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isEmpty()){
                    itemView.showEmptyList()
                }else{
                    itemView.showVacanciesProducts(it)
                }
                itemView.endLoading()
            },{
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }

    fun loadServices(page: Int, status: ProductStatus) {
        itemView.startLoading()
        servicesService
            .getSellerServicesByStatus(UserHelper.getToken(), UserHelper.getId(), status.name, page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isEmpty()){
                    itemView.showEmptyList()
                }else{
                    itemView.showServicesProducts(it)
                }
                itemView.endLoading()
            },{
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }
}
