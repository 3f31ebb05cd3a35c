/*
 * Submits a new support chat for the current user and tells the view when it was created or why it
 * failed. Each request's subscription is kept so the screen can cancel them all at once. create
 * may be called many times, and dispose is meant for when the view goes away.
 */
package com.beldalin.business.presenters

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.enums.ProductType
import com.beldalin.business.models.enums.TechnicalSupportType
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.TechnicalSupportService
import com.beldalin.business.views.CreateTicketView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class CreateTicketPresenter(
    private val itemView: CreateTicketView
) {
    private val mService: TechnicalSupportService = RetrofitCommon.getTechnicalSupportService()

    private val compositeDisposable = CompositeDisposable()

    fun create(message: String, title: String, productType: ProductType, supportType: TechnicalSupportType) {
        itemView.startLoading()
        // Both enum values are sent as their declared constant names, not as ordinals.
        val chatDisposable: Disposable = mService.createChat(
            UserHelper.getToken(),
            UserHelper.getId(),
            message,
            title,
            productType.name,
            supportType.name
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemView.created()
                itemView.endLoading()
            }, {
                itemView.showError(it.toString())
                itemView.endLoading()
            })
        compositeDisposable.add(chatDisposable)
    }

    fun dispose() {
        // After this the composite stays disposed and disposes any subscription added to it later,
        // so a create called afterwards is cancelled as soon as it is registered.
        compositeDisposable.dispose()
    }
}
