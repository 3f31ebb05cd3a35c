package com.beldalin.business.views.professions

import com.beldalin.business.models.EducationProductPosterModel

/**
 * Callbacks a check-all courses screen receives to toggle loading and show posters, an empty state
 * or an error.
 */
interface ProfessionsCheckAllView {

    fun showEmptyList()

    fun startLoading()

    fun endLoading()

    fun showCourses(courses: List<EducationProductPosterModel>)

    fun showError(error: String)
}
