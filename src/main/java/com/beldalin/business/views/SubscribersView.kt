/*
 * Callbacks for a subscriber list: loading and error hooks, a list of SubscriberModel, or an empty
 * state.
 */
package com.beldalin.business.views

import com.beldalin.business.models.SubscriberModel

interface SubscribersView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showSubscribers(users: List<SubscriberModel>)

    fun showEmptyList()

}
