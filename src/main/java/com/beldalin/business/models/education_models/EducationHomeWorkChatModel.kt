/*
 * Describes a summary of one homework chat, read through Gson, which maps the snake_case JSON keys
 * to camelCase properties.
 */
package com.beldalin.business.models.education_models

import com.google.gson.annotations.SerializedName

/**
 * accepted has no SerializedName, so Gson reads it from a JSON key named exactly accepted.
 */
data class EducationHomeWorkChatModel(
    @SerializedName("chat_id") val chatId: Long,
    @SerializedName("user_id") val userId: Long,
    @SerializedName("user_name") val userName: String,
    @SerializedName("user_image") val userImage: String,
    @SerializedName("last_message") val lastMessage: String,
    @SerializedName("last_message_time") val lastMessageTime: Long,
    @SerializedName("home_work_id") val homeWorkId: Long,
    val accepted: Boolean,
)
