/*
 * Callbacks for building a course from a product: loading and error hooks, an
 * EducationProductModel and an EducationProductPosterModel shown through separate methods, and
 * creation reported with an EducationWaysToBuy rather than with the created course itself.
 */
package com.beldalin.business.views.education

import com.beldalin.business.models.EducationProductPosterModel
import com.beldalin.business.models.education_models.EducationProductModel
import com.beldalin.business.models.education_models.EducationWaysToBuy

interface EducationCreateCourseWithProductView {

    fun showError(error: String)

    fun startLoading()

    fun endLoading()

    fun courseCreated(waysToBuy: EducationWaysToBuy)

    fun showProduct(product: EducationProductModel)

    fun showCourse(course: EducationProductPosterModel)

}
