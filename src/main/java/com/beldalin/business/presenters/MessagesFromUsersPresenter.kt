/*
 * Fetches the chats for one way to buy and product type and hands them to the view, with a
 * separate state for an empty list. Both arguments must be non-null; otherwise only an error is
 * shown and no request starts.
 */
package com.beldalin.business.presenters

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.enums.ProductType
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.MessagesFromUsersView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MessagesFromUsersPresenter(private val itemView: MessagesFromUsersView) {
    private val chatService = RetrofitCommon.getChatService()

    fun getChat(wayToBuy: Long?, productType: ProductType?) {
        // A null in either argument triggers the same message, even though the message names only
        // the way to buy.
        if (wayToBuy != null && productType != null) {
            itemView.startLoading()
            chatService.getChatListByWaysToBuy(UserHelper.getToken(), wayToBuy, productType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (it.isEmpty()) {
                        itemView.showEmptyList()
                    } else {
                        itemView.showChat(it)
                    }
                    itemView.endLoading()
                }, {
                    itemView.showError(it.toString())
                    itemView.endLoading()
                })
        } else {
            itemView.showError("Way to buy is null...")
        }
    }
}
