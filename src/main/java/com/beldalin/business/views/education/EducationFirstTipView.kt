/*
 * Callbacks that report loading, an error message, or a sent test video with its URL.
 */
package com.beldalin.business.views.education

interface EducationFirstTipView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun testVideoSent(videoUrl: String)

}
