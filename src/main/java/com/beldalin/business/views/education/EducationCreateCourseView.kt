/*
 * Callbacks that report loading, an error message, or that a course was created.
 */
package com.beldalin.business.views.education

interface EducationCreateCourseView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun courseCreated()

}
