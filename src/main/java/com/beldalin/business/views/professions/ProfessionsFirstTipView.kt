package com.beldalin.business.views.professions

/**
 * Callbacks for this screen: loading toggles, an error message, or the URL passed once a test
 * video is sent.
 */
interface ProfessionsFirstTipView {

    fun testVideoSent(url: String)

    fun startLoading()

    fun endLoading()

    fun showError(error: String)
}
