/*
 * Loading and error callbacks, plus showProfessions with education product posters, or an
 * empty-state call.
 */
package com.beldalin.business.views.home

import com.beldalin.business.models.EducationProductPosterModel

interface HomeServicesProfessionsView {

    fun startLoading()
    fun endLoading()
    fun showError(error: String)
    fun showProfessions(courses: List<EducationProductPosterModel>)
    fun showEmptyList()
}
