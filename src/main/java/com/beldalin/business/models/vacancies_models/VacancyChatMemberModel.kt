/*
 * Display data for one chat member; only imageUrl may be null.
 */
package com.beldalin.business.models.vacancies_models

data class VacancyChatMemberModel(
    val imageUrl: String?,
    val name: String,
    val position: String
)
