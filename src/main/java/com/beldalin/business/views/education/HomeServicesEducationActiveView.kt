/*
 * Callbacks for active courses: loading and error hooks, a list of EducationProductPosterModel, or
 * an empty state.
 */
package com.beldalin.business.views.education

import com.beldalin.business.models.EducationProductPosterModel

interface HomeServicesEducationActiveView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showCourses(courses: List<EducationProductPosterModel>)

    fun showEmptyList()

}
