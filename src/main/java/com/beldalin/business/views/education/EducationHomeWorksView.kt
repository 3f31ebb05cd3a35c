/*
 * Callbacks for homeworks: loading and error hooks, a list of EducationHomeWorkModel, or an empty
 * state.
 */
package com.beldalin.business.views.education

import com.beldalin.business.models.EducationHomeWorkModel

interface EducationHomeWorksView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showHomeWorks(chats: List<EducationHomeWorkModel>)

    fun showEmptyList()

}
