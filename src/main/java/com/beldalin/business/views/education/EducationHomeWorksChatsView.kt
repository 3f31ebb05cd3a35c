/*
 * Callbacks for homework chats: loading and error hooks, a list of EducationHomeWorkChatModel, or
 * an empty state.
 */
package com.beldalin.business.views.education

import com.beldalin.business.models.education_models.EducationHomeWorkChatModel

interface EducationHomeWorksChatsView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showChats(chats: List<EducationHomeWorkChatModel>)

    fun showEmptyList()

}
