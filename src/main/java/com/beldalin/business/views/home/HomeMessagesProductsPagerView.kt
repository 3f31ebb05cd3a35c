/*
 * Declares the same nine callbacks as HomeHomeProductsPagerView, with matching parameter types.
 * The two interfaces share no supertype, so each must be changed separately and kept in step by
 * hand.
 */
package com.beldalin.business.views.home

import com.beldalin.business.models.EducationProductPosterModel
import com.beldalin.business.models.goods_models.GoodsProductPosterModel
import com.beldalin.business.models.services_models.Services
import com.beldalin.business.models.vacancies_models.Vacancies

interface HomeMessagesProductsPagerView {

    fun startLoading()
    fun endLoading()
    fun showError(error: String)

    fun showEmptyList()
    fun showGoodsProducts(products: List<GoodsProductPosterModel>)
    fun showCourseProducts(courses: List<EducationProductPosterModel>)
    fun showProfessionsProducts(professions: List<EducationProductPosterModel>)
    fun showVacanciesProducts(vacancies: List<Vacancies>)
    fun showServicesProducts(services: List<Services>)
}
