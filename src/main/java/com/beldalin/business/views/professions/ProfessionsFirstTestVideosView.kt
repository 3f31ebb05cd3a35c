package com.beldalin.business.views.professions

import com.beldalin.business.models.EducationTestVideo

/**
 * Callbacks that toggle loading and hand one EducationTestVideo object, or an error message, to
 * the screen.
 */
interface ProfessionsFirstTestVideosView {

    fun startLoading()
    fun endLoading()

    fun showTestVideo(videos: EducationTestVideo)

    fun showError(error: String)
}
