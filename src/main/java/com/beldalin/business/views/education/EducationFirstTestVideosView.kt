package com.beldalin.business.views.education

import com.beldalin.business.models.EducationTestVideo

interface EducationFirstTestVideosView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    /**
     * videos may be null, so implementations must handle the absent case.
     */
    fun showTestVideo(videos: EducationTestVideo?)

}
