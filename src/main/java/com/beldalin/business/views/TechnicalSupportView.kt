/*
 * Callbacks for a support thread: one MessagesModel for a single message, a list for many, an
 * empty state, and loading and error hooks.
 */
package com.beldalin.business.views

import com.beldalin.business.models.MessagesModel

interface TechnicalSupportView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showMessage(messagesModel: MessagesModel)

    fun showMessages(messages: List<MessagesModel>)

    fun showEmptyList()

}
