/*
 * Gson-mapped record of one responses folder, with JSON key seller_id feeding sellerId.
 */
package com.beldalin.business.models.vacancies_models

import com.google.gson.annotations.SerializedName

data class VacanciesRespondsFoldersModel(
    val id: Long,
    @SerializedName("seller_id")
    val sellerId: Long,
    val name: String,
    val size: Int
)
