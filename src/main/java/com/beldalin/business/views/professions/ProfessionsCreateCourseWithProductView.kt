package com.beldalin.business.views.professions

import com.beldalin.business.models.EducationProductPosterModel
import com.beldalin.business.models.education_models.EducationProductModel
import com.beldalin.business.models.education_models.EducationWaysToBuy

/**
 * Callbacks for creating a course from a product: the course poster and the product model arrive
 * through separate calls, loading is toggled, and creation is reported with the chosen way to buy,
 * or an error instead.
 */
interface ProfessionsCreateCourseWithProductView {

    fun showCourse(course: EducationProductPosterModel)

    fun showProduct(product: EducationProductModel)

    fun startLoading()

    fun endLoading()

    fun courseCreated(wayToBuy: EducationWaysToBuy)

    fun showError(error: String)
}
