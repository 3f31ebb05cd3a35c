/*
 * Posts a new service, built by the caller as a ServicesDTO and authenticated with the user's
 * token, and reports the outcome to the view. The request runs on an IO thread and its callbacks
 * run on the main thread.
 */
package com.beldalin.business.presenters.services

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.services_models.Services
import com.beldalin.business.models.services_models.ServicesDTO
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.ServicesService
import com.beldalin.business.views.services.ServicesCreateServiceView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ServicesCreateServicePresenter(
    private val itemView: ServicesCreateServiceView
) {
    private val mService: ServicesService = RetrofitCommon.getServicesService()
    fun post(servicesDTO: ServicesDTO) {
        itemView.startLoading()
        mService.createService(UserHelper.token, servicesDTO)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { services -> onPosted(services) },
                { e -> onPostError(e) }
            )
    }

    /**
     * The created service is ignored; showPosted comes before endLoading, the same order the error
     * path uses.
     */
    private fun onPosted(services: Services?) {
        itemView.showPosted()
        itemView.endLoading()
    }

    private fun onPostError(e: Throwable) {
        itemView.showError(e.toString())
        itemView.endLoading()
    }
}
