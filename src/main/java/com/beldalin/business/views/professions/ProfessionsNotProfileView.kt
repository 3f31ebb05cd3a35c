package com.beldalin.business.views.professions

import com.beldalin.business.models.EducationTeacherProfile

/**
 * Callbacks for a screen that shows either a teacher profile or a no-profile state, whether a test
 * video was sent, and whether the test was accepted.
 */
interface ProfessionsNotProfileView {

    fun testVideoNotSent()
    fun testVideoSent()

    fun startLoading()
    fun endLoading()

    fun showProfile(profile: EducationTeacherProfile)

    fun showNotProfile()

    fun showError(error: String)

    fun showTestAccepted()

    fun showTestNotAccepted()
}
