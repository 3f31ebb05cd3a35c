/*
 * Fetches the signed-in user's subscribers for one of five categories and reports the outcome to a
 * SubscribersView. loadSubscribers maps the category string to one SubscriptionsService call,
 * passing UserHelper's token and id as they are at call time. The request runs on the io scheduler
 * and its result comes back on the Android main thread. There a result with items, an empty result
 * or an error each reaches the view through its own method, and loading is ended in every one of
 * these cases.
 */
package com.beldalin.business.presenters

import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.network.RetrofitCommon
import com.beldalin.business.network.SubscriptionsService
import com.beldalin.business.views.SubscribersView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Holds only the view and the service, so calling loadSubscribers again simply starts another
 * independent request.
 */
class SubscribersPresenter(private val itemView: SubscribersView) {

    /**
     * Taken from the shared RetrofitCommon holder, so every presenter that uses
     * subscriptionsService calls the same service object.
     */
    private val subscribersService: SubscriptionsService =
        RetrofitCommon.subscriptionsService

    /**
     * Accepts the category strings "services", "vacancies", "professions", "education" and
     * "goods"; a null type reports an error without ever starting the loading state.
     */
    fun loadSubscribers(type: String?) {
        if (type == null) itemView.showError("Type not found")
        else {
            // Loading starts before the request is built, and each branch's success and error
            // callbacks call endLoading to close it.
            itemView.startLoading()
            when (type) {
                "services" -> {
                    // subscribeOn(io) moves the network call off the caller's thread wherever it
                    // sits in the chain, and observeOn(mainThread) makes both callbacks run where
                    // the view can be touched.
                    subscribersService.getServicesSubscribers(
                        UserHelper.token,
                        UserHelper.id
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            {
                                // A result with no items is sent to showEmptyList instead of
                                // showSubscribers, so the view never gets an empty list to render.
                                if (it.isEmpty())
                                    itemView.showEmptyList()
                                else itemView.showSubscribers(it)
                                itemView.endLoading()
                            },
                            {
                                // The throwable's toString is shown as is, so the message is the
                                // exception class name followed by its message text.
                                itemView.showError(it.toString())
                                itemView.endLoading()
                            }
                        )
                }
                "vacancies" -> {
                    // Same flow as the services branch, calling the vacancies endpoint.
                    subscribersService.getVacanciesSubscribers(
                        UserHelper.token,
                        UserHelper.id
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            {
                                if (it.isEmpty())
                                    itemView.showEmptyList()
                                else itemView.showSubscribers(it)
                                itemView.endLoading()
                            },
                            {
                                itemView.showError(it.toString())
                                itemView.endLoading()
                            }
                        )
                }
                "professions" -> {
                    // Same flow as the services branch, calling the professions endpoint.
                    subscribersService.getProfessionsSubscribers(
                        UserHelper.token,
                        UserHelper.id
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            {
                                if (it.isEmpty())
                                    itemView.showEmptyList()
                                else itemView.showSubscribers(it)
                                itemView.endLoading()
                            },
                            {
                                itemView.showError(it.toString())
                                itemView.endLoading()
                            }
                        )
                }
                "education" -> {
                    // Same flow as the services branch, calling the education endpoint.
                    subscribersService.getEducationSubscribers(
                        UserHelper.token,
                        UserHelper.id
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            {
                                if (it.isEmpty())
                                    itemView.showEmptyList()
                                else itemView.showSubscribers(it)
                                itemView.endLoading()
                            },
                            {
                                itemView.showError(it.toString())
                                itemView.endLoading()
                            }
                        )
                }
                "goods" -> {
                    // Same flow as the services branch, calling the goods endpoint.
                    subscribersService.getGoodsSubscribers(
                        UserHelper.token,
                        UserHelper.id
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            {
                                if (it.isEmpty())
                                    itemView.showEmptyList()
                                else itemView.showSubscribers(it)
                                itemView.endLoading()
                            },
                            {
                                itemView.showError(it.toString())
                                itemView.endLoading()
                            }
                        )
                }
            }
        }
    }

}
