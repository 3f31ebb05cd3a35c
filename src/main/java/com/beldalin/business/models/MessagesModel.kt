/*
 * Holds one message record; Gson maps JSON keys chat_id and sender_id to chatId and senderId.
 */
package com.beldalin.business.models

import com.google.gson.annotations.SerializedName

data class MessagesModel(
    val id: Long,
    @SerializedName("chat_id")
    val chatId: Long,
    @SerializedName("sender_id")
    val senderId: Long,
    val message: String,
    val time: Long,
)
