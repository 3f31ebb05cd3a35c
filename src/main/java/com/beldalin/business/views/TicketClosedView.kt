/*
 * Callbacks for closed tickets: loading and error hooks, a list of ChatModel, or an empty state.
 */
package com.beldalin.business.views

import com.beldalin.business.models.ChatModel

interface TicketClosedView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showChats(chats: List<ChatModel>)

    fun showEmptyList()

}
