/*
 * Callbacks for picking a course: loading and error hooks, a list of EducationProductPosterModel
 * to choose from, or an empty state.
 */
package com.beldalin.business.views.education

import com.beldalin.business.models.EducationProductPosterModel

interface EducationCreateCourseChooseView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showCourses(data: List<EducationProductPosterModel>)

    fun showEmptyList()

}
