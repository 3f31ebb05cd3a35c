/*
 * Describes one message in a homework chat, read through Gson's SerializedName key mappings.
 */
package com.beldalin.business.models.education_models

import com.google.gson.annotations.SerializedName

data class EducationHomeWorkMessagesModel(
    val id: Long,
    @SerializedName("chat_id") val chatId: Long,
    @SerializedName("sender_id") val senderId: Long,
    val message: String,
    @SerializedName("image_url") val imageUrl: String?,
    val time: Long,
    @SerializedName("its_answer") val itsAnswer: Boolean,
)
