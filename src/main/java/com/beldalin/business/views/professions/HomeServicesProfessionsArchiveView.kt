/*
 * Callbacks through which an archived professions list screen shows loading, its posters, an empty
 * state or an error message.
 */
package com.beldalin.business.views.professions

import com.beldalin.business.models.EducationProductPosterModel

interface HomeServicesProfessionsArchiveView {

    fun showEmptyList()

    fun startLoading()
    fun endLoading()

    fun showProfessions(courses: List<EducationProductPosterModel>)

    fun showError(error: String)
}
