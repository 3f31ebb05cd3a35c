/*
 * Callbacks for syllabus sections: loading and error hooks, a list of
 * EducationProductSyllabusModel, removal, renaming reported as the new tab title and tab position,
 * an empty state, and a sent signal.
 */
package com.beldalin.business.views.education

import com.beldalin.business.models.EducationProductSyllabusModel

interface EducationSectionsView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showSyllabuses(syllabuses: List<EducationProductSyllabusModel>)

    fun syllabusRemoved()

    fun syllabusRenamed(tabTitle: String, tabPosition: Int)

    fun showEmptyList()

    fun showSent()

}
