package com.beldalin.business.models.vacancies_models

import com.google.gson.annotations.SerializedName

/**
 * One chat in a vacancy's chat list.
 */
data class VacanciesMessagesListModel(
    @SerializedName("respond_id") val respondId: Long,
    @SerializedName("receiver_id") val receiverId: Long,
    @SerializedName("receiver_name") val receiverName: String,
    @SerializedName("receiver_image_url") val receiverImageUrl: String,
    @SerializedName("order_name") val orderName: String,
    @SerializedName("order_status") val orderStatus: String,
    val time: String
)
