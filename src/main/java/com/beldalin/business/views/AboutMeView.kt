/*
 * Callbacks for an about-me screen: loading hooks, an error message, the about-me text, a
 * video-loaded signal and a nullable video URL.
 */
package com.beldalin.business.views

interface AboutMeView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showAboutMe(aboutMe: String)

    fun showVideoLoaded()

    fun showVideoUrl(videoUrl: String?)

}
