/*
 * A homework chat message: chat and sender ids, text, and the itsAnswer flag, with snake_case JSON
 * keys.
 */
package com.beldalin.business.models.dto.education

import com.google.gson.annotations.SerializedName

data class EducationHomeWorkMessagesDTO(
    @SerializedName("chat_id")
    val chatId: Long,
    @SerializedName("sender_id")
    val senderId: Long,
    val message: String,
    @SerializedName("its_answer")
    val itsAnswer: Boolean
)
