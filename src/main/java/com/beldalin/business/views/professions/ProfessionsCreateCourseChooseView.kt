package com.beldalin.business.views.professions

import com.beldalin.business.models.EducationProductPosterModel

/**
 * Callbacks for choosing a course to create from: loading toggles, a poster list, an empty state
 * or an error.
 */
interface ProfessionsCreateCourseChooseView {

    fun startLoading()

    fun endLoading()

    fun showCourses(courses: List<EducationProductPosterModel>)

    fun showError(error: String)

    fun showEmptyList()
}
