/*
 * Callbacks that report loading, an error message, or a successful video addition.
 */
package com.beldalin.business.views.education

interface EducationAddVideoView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showSuccessResult()

}
