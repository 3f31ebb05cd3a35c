/*
 * Loads one page of the user's closed support chats for a given product type and shows them in a
 * TicketClosedView. The status filter is fixed to TechnicalSupportStatus.NOT_ACTIVE and sent as
 * the enum's name string. The response arrives on the main thread, where items, an empty page or
 * an error reach the view and loading ends. Subscriptions are collected so that dispose can cancel
 * them.
 */
package com.beldalin.business.presenters

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.enums.ProductType
import com.beldalin.business.models.enums.TechnicalSupportStatus
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.TechnicalSupportService
import com.beldalin.business.views.TicketClosedView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class TicketClosedPresenter(private val itemView: TicketClosedView) {

    private val mService: TechnicalSupportService =
        RetrofitCommon.technicalSupportService
    private val compositeDisposable = CompositeDisposable()

    /**
     * page is forwarded unchanged, so numbering and page size are whatever getChatList defines.
     */
    fun loadChats(productType: ProductType, page: Int) {
        itemView.startLoading()
        val disposable = mService.getChatList(
            token = UserHelper.token,
            userId = UserHelper.id,
            type = TechnicalSupportStatus.NOT_ACTIVE.name,
            productType = productType.name,
            page = page
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    if (it.isEmpty())
                        itemView.showEmptyList()
                    else itemView.showChats(it)
                    itemView.endLoading()
                },
                {
                    itemView.showError(it.toString())
                    itemView.endLoading()
                }
            )
        // Added to the composite so that dispose can cancel a page load that has not returned yet.
        compositeDisposable.add(disposable)
    }

    fun dispose() {
        compositeDisposable.dispose()
    }

}
