/*
 * Callbacks covering teacher-profile states: a loaded EducationTeacherProfile, having no profile,
 * a test video sent or not sent, and a test accepted or not accepted, each as its own method.
 */
package com.beldalin.business.views.education

import com.beldalin.business.models.EducationTeacherProfile

interface EducationNotProfileView {

    fun startLoading()

    fun endLoading()

    fun showError(error: String)

    fun showProfile(data: EducationTeacherProfile)

    fun testVideoSent()

    fun testVideoNotSent()

    fun showTestAccepted()

    fun showTestNotAccepted()

    fun showNotProfile()

}
