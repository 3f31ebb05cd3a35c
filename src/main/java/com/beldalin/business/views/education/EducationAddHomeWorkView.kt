/*
 * Callbacks that report loading, an error message, or a successful homework addition.
 */
package com.beldalin.business.views.education

interface EducationAddHomeWorkView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun showSuccessResult()

}
