/*
 * Callbacks for a homework message thread: loading and error hooks, a list of
 * EducationHomeWorkMessagesModel, one sent message handed back on its own, or an empty state.
 */
package com.beldalin.business.views.education

import com.beldalin.business.models.education_models.EducationHomeWorkMessagesModel

interface EducationMessageInputView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showMessages(messages: List<EducationHomeWorkMessagesModel>)

    fun showSent(message: EducationHomeWorkMessagesModel)

    fun showEmptyList()

}
