/*
 * Drives a homework chat screen: it pages in messages for a chat, sends a new message, and accepts
 * or denies the homework behind a chat. Every request runs on the io scheduler, reports to the
 * view on the main thread and joins one CompositeDisposable, so dispose() cancels all of them
 * together. Sending, accepting and denying all report success through showSent and leave the
 * loading state alone.
 */
package com.beldalin.business.presenters.education

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.dto.education.EducationHomeWorkMessagesDTO
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.education.EducationMessageInputView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class EducationMessageInputPresenter(
        private val itemView: EducationMessageInputView
) {

    private val mService = RetrofitCommon.educationHomeWorkService

    private val compositeDisposable = CompositeDisposable()

    /**
     * A null chat id shows an error before any loading starts. An empty page goes to showEmptyList
     * instead of showMessages, and endLoading runs after every outcome, including errors.
     */
    fun loadMessages(chatId: Long?, page: Int) {
        if (chatId != null) {
            itemView.startLoading()
            val d = mService.getMessages(UserHelper.token, chatId, page)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ messages ->
                        if (messages.isEmpty()) {
                            itemView.showEmptyList()
                        } else {
                            itemView.showMessages(messages)
                        }
                        itemView.endLoading()
                    }, { throwable ->
                        itemView.showError(throwable.toString())
                        itemView.endLoading()
                    })
            compositeDisposable.add(d)
        } else {
            itemView.showError("Chat id is null")
        }
    }

    /**
     * The DTO parameter is non-nullable, so this call needs no null check; the service's third
     * argument is always passed as null here.
     */
    fun sendMessage(homeWorkMessagesDTO: EducationHomeWorkMessagesDTO) {
        val d = mService.sendMessage(UserHelper.token, homeWorkMessagesDTO, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    itemView.showSent(it)
                }, {
                    itemView.showError(it.toString())
                })
        compositeDisposable.add(d)
    }

    /**
     * accept and deny have the same shape: a null chat id shows an error without a request, and
     * the server's answer goes to showSent.
     */
    fun accept(chatId: Long?) {
        if (chatId != null) {
            val d = mService.acceptHomeWork(UserHelper.token, chatId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        itemView.showSent(it)
                    }, {
                        itemView.showError(it.toString())
                    })
            compositeDisposable.add(d)
        } else {
            itemView.showError("Chat id is null")
        }
    }

    fun deny(chatId: Long?) {
        if (chatId != null) {
            val d = mService.denyHomeWork(UserHelper.token, chatId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        itemView.showSent(it)
                    }, {
                        itemView.showError(it.toString())
                    })
            compositeDisposable.add(d)
        } else {
            itemView.showError("Chat id is null")
        }
    }

    /**
     * After this call the composite stays disposed, so any later request from this presenter is
     * cancelled as soon as it is added.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }
}
