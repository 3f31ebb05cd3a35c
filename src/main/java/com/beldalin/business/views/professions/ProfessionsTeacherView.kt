package com.beldalin.business.views.professions

import com.beldalin.business.models.EducationTeacherProfile

/**
 * Callbacks that toggle loading and show a teacher profile or an error message on the screen.
 */
interface ProfessionsTeacherView {

    fun startLoading()
    fun endLoading()

    fun showProfile(profile: EducationTeacherProfile)

    fun showError(error: String)
}
