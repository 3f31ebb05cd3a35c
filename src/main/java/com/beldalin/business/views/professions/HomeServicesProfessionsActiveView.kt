/*
 * Callbacks through which an active professions list screen shows loading, its posters, an empty
 * state or an error message.
 */
package com.beldalin.business.views.professions

import com.beldalin.business.models.EducationProductPosterModel

interface HomeServicesProfessionsActiveView {

    fun showEmptyList()

    fun startLoading()
    fun endLoading()

    fun showProfessions(courses: List<EducationProductPosterModel>)

    fun showError(error: String)
}
