/*
 * Drives a requisite form screen: it creates, updates or loads one requisites record and loads the
 * current user's info, reporting each outcome to the view. Every method follows the same path:
 * start the view's loading state, send a request carrying the token from UserHelper, then pass the
 * result or the error text to the view and end loading. Requests run on the IO scheduler and
 * results arrive on the Android main thread, so the view is touched only there.
 */
package com.beldalin.business.presenters

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.RequisitesModel
import com.beldalin.business.models.User
import com.beldalin.business.models.dto.RequisitesDTO
import com.beldalin.business.network.RequisitesService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.UserService
import com.beldalin.business.views.CreateRequisiteView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class CreateRequisitePresenter(
    private val itemView: CreateRequisiteView
) {
    /**
     * Both services are fetched from RetrofitCommon once per presenter; requisite calls go through
     * mService and the user lookup through userService.
     */
    private val mService: RequisitesService = RetrofitCommon.getRequisitesService()
    private val userService: UserService = RetrofitCommon.getUserService()

    fun createRequisite(requisitesDTO: RequisitesDTO) {
        itemView.startLoading()
        // subscribeOn affects the whole chain wherever it is placed, so the request runs on IO
        // even though observeOn is written first.
        mService.addRequisite(UserHelper.getToken(), requisitesDTO)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ model: RequisitesModel? ->
                itemView.showCreated(model!!)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }

    /**
     * Success is reported through showCreated, the same view callback that createRequisite uses,
     * so the view gets no separate signal for an update.
     */
    fun updateRequisite(requisitesDTO: RequisitesDTO, requisiteId: Long) {
        itemView.startLoading()
        mService.updateRequisite(UserHelper.getToken(), requisitesDTO, requisiteId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ model: RequisitesModel? ->
                itemView.showCreated(model!!)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }

    fun loadRequisite(requisiteId: Long) {
        itemView.startLoading()
        mService.getRequisite(UserHelper.getToken(), requisiteId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ requisitesModel: RequisitesModel? ->
                itemView.showRequisite(requisitesModel!!)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }

    fun loadUserInfo(){
        itemView.startLoading()
        userService.getUserInfo(UserHelper.getToken(), UserHelper.getId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ user: User ->
                itemView.showUser(user)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }
}
