/*
 * Callbacks for test videos: loading and error hooks, and a single EducationTestVideo object to
 * display.
 */
package com.beldalin.business.views.education

import com.beldalin.business.models.EducationTestVideo

interface EducationFirstTestVideosView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showTestVideo(videos: EducationTestVideo)

}
