package com.beldalin.business.views.professions

/**
 * Callbacks for course creation to toggle loading, report an error, or signal that the course was
 * created.
 */
interface ProfessionsCreateCourseView {

    fun startLoading()

    fun endLoading()
    fun showError(error: String)

    fun courseCreated()
}
