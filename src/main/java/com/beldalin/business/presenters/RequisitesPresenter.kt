/*
 * Lists and deletes the user's requisites. loadRequisites fetches the list with the UserHelper
 * token and id, and shows either the empty state or the items. deleteRequisite removes one entry
 * by its id and, on success, hands the list position and View it was given back to the view
 * through deleted. Both calls start the loader and end it on success and on error alike.
 */
package com.beldalin.business.presenters

import android.view.View

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RequisitesService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.RequisitesView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class RequisitesPresenter(private val itemView: RequisitesView) {

    private val mService: RequisitesService = RetrofitCommon.getRequisitesService()

    fun loadRequisites() {
        itemView.startLoading()

        mService.getRequisitesList(UserHelper.token, UserHelper.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isEmpty()) {
                    itemView.showEmptyList()
                } else {
                    itemView.showRequisites(it)
                }
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })

    }

    /**
     * position and v are not used in the request. They are only passed back once the server
     * answers, so they must still refer to the same item by then.
     */
    fun deleteRequisite(requisiteId: Long, position: Int, v: View) {
        itemView.startLoading()
        mService.deleteRequisite(UserHelper.token, requisiteId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.deleted(position, v)
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
    }

}
