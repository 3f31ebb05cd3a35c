/*
 * Callbacks for archived courses: loading and error hooks, a list of EducationProductPosterModel,
 * or an empty state.
 */
package com.beldalin.business.views.education

import com.beldalin.business.models.EducationProductPosterModel

interface HomeServicesEducationArchiveView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showCourses(products: List<EducationProductPosterModel>)

    fun showEmptyList()

}
