/*
 * Callbacks that report loading, an error message, or that a profile was created.
 */
package com.beldalin.business.views.education

interface EducationCreateProfileView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun profileCreated()

}
