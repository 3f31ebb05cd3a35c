/*
 * Loads either the chats or the comments tied to one ways-to-buy id and product type, and shows a
 * list, an empty state or an error in the view. Both methods check the id first. Only then do they
 * start loading and send the request with the user's token, switching to the main thread for the
 * results.
 */
package com.beldalin.business.presenters

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.enums.ProductType
import com.beldalin.business.network.ChatService
import com.beldalin.business.network.CommentsService
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.views.HomeMessagesPagerView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class HomeMessagesPagerPresenter(private val itemView: HomeMessagesPagerView) {
    private val chatService: ChatService = RetrofitCommon.getChatService()
    private val commentsService: CommentsService = RetrofitCommon.getCommentsService()

    fun loadChats(waysToBuyId: Long?, productType: ProductType) {
        // A null id ends the call with an error message alone: no request is sent and neither
        // startLoading nor endLoading is called.
        if (waysToBuyId == null) {
            itemView.showError("Ways to buy id is null")
        } else {
            itemView.startLoading()
            // The chat service receives the ProductType value itself, while loadComments sends
            // productType.name, so the two endpoints take the type in different forms.
            chatService.getChatListByWaysToBuy(UserHelper.getToken(), waysToBuyId, productType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ list ->
                    if (list.isEmpty()) {
                        itemView.showEmptyList()
                    } else {
                        itemView.showChats(list)
                    }
                    itemView.endLoading()
                }, {
                    itemView.showError(it.toString())
                    itemView.endLoading()
                })
        }
    }

    /**
     * This shares the empty-state callback with loadChats, so the view shows the same empty state
     * whichever list came back empty.
     */
    fun loadComments(waysToBuyId: Long?, productType: ProductType) {
        if (waysToBuyId == null) {
            itemView.showError("Ways to buy id is null")
        } else {
            itemView.startLoading()
            commentsService.getCommentsForWayToBuy(
                UserHelper.getToken(),
                waysToBuyId,
                productType.name
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ list ->
                    if (list.isEmpty()) {
                        itemView.showEmptyList()
                    } else {
                        itemView.showComments(list)
                    }
                    itemView.endLoading()
                }, {
                    itemView.showError(it.toString())
                    itemView.endLoading()
                })
        }
    }
}
