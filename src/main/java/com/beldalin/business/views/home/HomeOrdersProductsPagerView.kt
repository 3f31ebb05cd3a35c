/*
 * Order lists per kind: goods orders use GoodsOrdersListModel, while courses, professions and
 * services all use EducationOrdersListModel. Vacancies use the Vacancies model, and there is one
 * shared empty-list call.
 */
package com.beldalin.business.views.home

import com.beldalin.business.models.education_models.EducationOrdersListModel
import com.beldalin.business.models.goods_models.GoodsOrdersListModel
import com.beldalin.business.models.vacancies_models.Vacancies

interface HomeOrdersProductsPagerView {

    fun startLoading()
    fun endLoading()
    fun showError(error: String)

    fun showEmptyList()
    fun showGoodsOrders(orders: List<GoodsOrdersListModel>)
    fun showCourseOrders(orders: List<EducationOrdersListModel>)
    fun showProfessionsOrders(orders: List<EducationOrdersListModel>)
    fun showVacanciesOrders(orders: List<Vacancies>)
    fun showServicesOrders(orders: List<EducationOrdersListModel>)
}
