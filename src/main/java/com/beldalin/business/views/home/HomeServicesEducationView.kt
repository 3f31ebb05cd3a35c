/*
 * Callbacks to toggle loading, show an error text, and show either education course posters or an
 * empty state.
 */
package com.beldalin.business.views.home

import com.beldalin.business.models.EducationProductPosterModel

interface HomeServicesEducationView {

    fun startLoading()
    fun endLoading()
    fun showError(error: String)
    fun showCourses(courses: List<EducationProductPosterModel>)
    fun showEmptyList()
}
