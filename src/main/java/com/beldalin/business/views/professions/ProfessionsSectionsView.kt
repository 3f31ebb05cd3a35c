package com.beldalin.business.views.professions

import com.beldalin.business.models.EducationProductSyllabusModel

/**
 * Callbacks for a sections screen: a syllabus list or empty state, loading and errors, a rename
 * carrying the new title and list position, a removal, and a sent confirmation.
 */
interface ProfessionsSectionsView {

    fun startLoading()

    fun endLoading()

    fun showSyllabuses(syllabuses: List<EducationProductSyllabusModel>)

    fun showError(error: String)

    fun showEmptyList()

    fun syllabusRenamed(title: String, position: Int)
    fun syllabusRemoved()

    fun showSent()
}
