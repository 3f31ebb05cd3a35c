/*
 * Callbacks for a course list: loading and error hooks, a list of EducationProductPosterModel, or
 * an empty state.
 */
package com.beldalin.business.views.education

import com.beldalin.business.models.EducationProductPosterModel

interface EducationCheckAllView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showCourses(products: List<EducationProductPosterModel>)

    fun showEmptyList()

}
