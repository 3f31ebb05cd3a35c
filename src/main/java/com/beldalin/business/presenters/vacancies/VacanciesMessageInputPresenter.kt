/*
 * Reads the messages of one respond and sends new ones within it, with each request run on the io
 * scheduler and its result delivered on the Android main thread. The class keeps no state besides
 * the service reference, and each call subscribes on its own.
 */
package com.beldalin.business.presenters.vacancies

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.vacancies.VacanciesMessageInputView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class VacanciesMessageInputPresenter(private val itemView: VacanciesMessageInputView) {
    private val mService = RetrofitCommon.vacanciesService

    /**
     * Only respondId goes to the service. The branches mirror the other list loaders: an empty
     * list goes to showEmptyList. In the error callback, endLoading runs before showError.
     */
    fun loadMessages(receiverId: Long, respondId: Long){
        itemView.startLoading()
        mService.readMessages(UserHelper.token, respondId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isEmpty()){
                    itemView.showEmptyList()
                } else{
                    itemView.showMessages(it)
                }
                itemView.endLoading()
            }, {
                itemView.endLoading()
                itemView.showError(it.toString())
            })
    }

    /**
     * A null receiverId stops before any request and only reports an error. Otherwise the message
     * goes from UserHelper.id to receiverId for this respond, and the service's returned item is
     * passed to showMessage. Sending shows no loading indicator.
     */
    fun sendMessage(receiverId: Long?, message: String, respondId: Long){
        if (receiverId == null){
            itemView.showError("Chat id is null")
        } else{
            mService.sendMessage(UserHelper.token,
                UserHelper.id,
                receiverId,
                message, respondId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    itemView.showMessage(it)
                }, {
                    itemView.showError(it.toString())
                })
        }
    }
}
