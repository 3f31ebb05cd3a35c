/*
 * Callbacks for a chat list: loading and error hooks, a list of ChatModel, or an empty state.
 */
package com.beldalin.business.views

import com.beldalin.business.models.ChatModel

interface MessagesFromUsersView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showChat(messages: List<ChatModel>)

    fun showEmptyList()

}
