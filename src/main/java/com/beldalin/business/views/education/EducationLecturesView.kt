/*
 * Callbacks for lectures: loading and error hooks, one EducationProductSyllabusModel to show, or
 * the list position of a removed video.
 */
package com.beldalin.business.views.education

import com.beldalin.business.models.EducationProductSyllabusModel

interface EducationLecturesView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showSyllabus(syllabus: EducationProductSyllabusModel)

    fun videoRemoved(position: Int)

}
