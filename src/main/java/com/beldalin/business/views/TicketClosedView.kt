package com.beldalin.business.views

import com.beldalin.business.models.ChatModel

interface TicketClosedView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    /**
     * Elements are non-null here, while TicketOpenView accepts nullable ChatModel entries.
     */
    fun showChats(chatModel: List<ChatModel>)

    fun showEmptyList()

}
