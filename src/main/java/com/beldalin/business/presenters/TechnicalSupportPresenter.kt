/*
 * Loads and sends messages in one support chat for a TechnicalSupportView. Both requests run on
 * the io scheduler and deliver their results on the main thread. Each subscription is added to a
 * single CompositeDisposable, so one call to dispose cancels everything still in flight. The owner
 * should call dispose when the view goes away, and after that it should not issue new calls.
 */
package com.beldalin.business.presenters

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.TechnicalSupportService
import com.beldalin.business.views.TechnicalSupportView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class TechnicalSupportPresenter(private val itemView: TechnicalSupportView) {

    private val mService: TechnicalSupportService =
        RetrofitCommon.technicalSupportService
    private val compositeDisposable = CompositeDisposable()

    /**
     * A null chatId is reported as an error and no request or loading state is started.
     */
    fun loadMessages(chatId: Long?) {
        if (chatId == null) itemView.showError("Chat id is null")
        else {
            itemView.startLoading()
            val disposable = mService.getChatMessages(
                UserHelper.token,
                chatId
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        if (it.isEmpty())
                            itemView.showEmptyList()
                        else itemView.showMessages(it)
                        itemView.endLoading()
                    },
                    {
                        itemView.showError(it.toString())
                        itemView.endLoading()
                    }
                )
            // Kept in the composite so that dispose can cancel the request if the view closes
            // before the response arrives.
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Unlike loadMessages, sending does not start or end the loading state. The object the service
     * returns is passed straight to showMessage, so the view can append it.
     */
    fun sendMessage(chatId: Long?, message: String) {
        if (chatId == null) itemView.showError("Chat id is null")
        else {
            val disposable = mService.sendMessage(
                UserHelper.token,
                chatId,
                UserHelper.id,
                message
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        itemView.showMessage(it)
                    },
                    {
                        itemView.showError(it.toString())
                    }
                )
            // Tracked like loads, so a send still in flight is dropped along with them on dispose.
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Cancels pending loads and sends. Once disposed, the composite also disposes anything added to it
     * later.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }

}
