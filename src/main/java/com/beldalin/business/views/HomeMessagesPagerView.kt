package com.beldalin.business.views

import com.beldalin.business.models.ChatModel
import com.beldalin.business.models.Comment

interface HomeMessagesPagerView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    /**
     * One empty-state callback serves both chats and comments.
     */
    fun showChats(chats: List<ChatModel>)

    fun showComments(comments: List<Comment>)

    fun showEmptyList()

}
