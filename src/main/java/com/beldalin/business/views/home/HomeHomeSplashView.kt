/*
 * Eleven callbacks with no loading toggles. Five are notHas...Profile signals. Four are a
 * not-created and a not-accepted test-video signal for each of education and professions. The last
 * two are an error text and toHomeProducts, which carries an Android Bundle.
 */
package com.beldalin.business.views.home

import android.os.Bundle

interface HomeHomeSplashView {

    fun notCreatedEducationTestVideo()
    fun notAcceptedEducationTestVideos()

    fun notCreatedProfessionsTestVideo()
    fun notAcceptedProfessionsTestVideos()

    fun notHasEducationProfile()
    fun notHasProfessionsProfile()
    fun notHasVacanciesProfile()
    fun notHasGoodsProfile()
    fun notHasServicesProfile()

    fun showError(error: String)
    fun toHomeProducts(bundle: Bundle)
}
