package com.beldalin.business.views.professions

import com.beldalin.business.models.EducationProductSyllabusModel

/**
 * Callbacks for a lectures screen that shows one syllabus, toggles loading, reports errors and
 * removes a video at a list position.
 */
interface ProfessionsLecturesView {

    fun videoRemoved(position: Int)

    fun startLoading()

    fun endLoading()

    fun showSyllabus(syllabus: EducationProductSyllabusModel)

    fun showError(error: String)
}
