/*
 * Loads a chat's message history and sends new messages through the chat service, using the stored
 * token for both and the stored user id as the author when sending. A null chat id is reported to
 * the view and no request is made. The presenter keeps no subscription handles and has no dispose
 * step, and results arrive on the main thread.
 */
package com.beldalin.business.presenters

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.MessageInputView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MessageInputPresenter(private val itemView: MessageInputView) {
    private val mService = RetrofitCommon.getChatService()

    fun loadMessages(chatId: Long?) {
        if (chatId == null) {
            itemView.showError("Chat id is null")
        } else {
            itemView.startLoading()
            mService.getChatMessages(UserHelper.getToken(), chatId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // An empty history gets its own view state instead of an empty list being
                    // shown.
                    if (it.isEmpty()) {
                        itemView.showEmptyList()
                    } else {
                        itemView.showMessages(it)
                    }
                    itemView.endLoading()
                }, {
                    itemView.endLoading()
                    itemView.showError(it.toString())
                })
        }
    }

    fun sendMessage(chatId: Long?, message: String) {
        if (chatId == null) {
            itemView.showError("Chat id is null")
        } else {
            mService.sendMessage(UserHelper.getToken(), chatId, UserHelper.getId(), message)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // The message returned by the server is passed to the view on its own, and the
                    // history is not reloaded.
                    itemView.showMessage(it)
                }, {
                    itemView.showError(it.toString())
                })
        }
    }
}
