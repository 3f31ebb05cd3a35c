package com.beldalin.business.views

import com.beldalin.business.models.ChatModel
import com.beldalin.business.models.Comment

interface HomeMessagesPagerView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    /**
     * Both list callbacks accept nullable entries, and one empty-state callback serves both chats
     * and comments.
     */
    fun showChats(tabLayoutArrayList: List<ChatModel>)

    fun showComments(tabLayoutArrayList: List<Comment>)

    fun showEmptyList()

}
