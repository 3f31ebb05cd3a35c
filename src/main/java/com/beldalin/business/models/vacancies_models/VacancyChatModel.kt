/*
 * Pairs a vacancy with its chat members; message and allowed stay mutable, with allowed starting
 * false.
 */
package com.beldalin.business.models.vacancies_models

data class VacancyChatModel(
    val vacancyModel: VacancyModel,
    val members: List<VacancyChatMemberModel>,
    var message: String,
    var allowed: Boolean = false
)
