/*
 * Callbacks for open tickets: loading and error hooks, a list of ChatModel, or an empty state.
 */
package com.beldalin.business.views

import com.beldalin.business.models.ChatModel

interface TicketOpenView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showChats(chats: List<ChatModel>)

    fun showEmptyList()

}
