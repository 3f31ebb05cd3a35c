package com.beldalin.business.views

import com.beldalin.business.models.ChatModel

interface TicketOpenView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    /**
     * Entries may be null, so implementations have to tolerate null ChatModel items.
     */
    fun showChats(tabLayoutArrayList: List<ChatModel>)

    fun showEmptyList()

}
