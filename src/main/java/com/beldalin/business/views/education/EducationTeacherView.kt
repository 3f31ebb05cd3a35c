/*
 * Callbacks for a teacher page: loading and error hooks, and an EducationTeacherProfile to show.
 */
package com.beldalin.business.views.education

import com.beldalin.business.models.EducationTeacherProfile

interface EducationTeacherView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showProfile(profile: EducationTeacherProfile)

}
