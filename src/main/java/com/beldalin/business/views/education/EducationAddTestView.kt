/*
 * Callbacks that report loading, an error message, or a successful test addition.
 */
package com.beldalin.business.views.education

interface EducationAddTestView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showSuccessResult()

}
