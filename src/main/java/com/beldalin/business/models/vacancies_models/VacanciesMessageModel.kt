/*
 * Holds one chat message that Gson parses, with sender and receiver as ids and time kept as plain
 * text.
 */
package com.beldalin.business.models.vacancies_models

import com.google.gson.annotations.SerializedName

data class VacanciesMessageModel(
    val id: Long,
    @SerializedName("sender_id") val senderId: Long,
    @SerializedName("receiver_id") val receiverId: Long,
    val message: String,
    val time: String
)
