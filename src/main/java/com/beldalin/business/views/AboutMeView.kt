package com.beldalin.business.views

interface AboutMeView {

    /**
     * error is nullable, so implementations must supply their own fallback text.
     */
    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showAboutMe(aboutMe: String)

    fun showVideoLoaded()

    fun showVideoUrl(videoUrl: String?)

}
