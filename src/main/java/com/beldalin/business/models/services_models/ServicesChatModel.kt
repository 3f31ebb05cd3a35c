/*
 * Describes one chat with a freelancer: the full message list plus the last message's text and
 * date.
 */
package com.beldalin.business.models.services_models

import com.beldalin.business.models.MessageModel

data class ServicesChatModel(
    val id: Int,
    val lastMessage: String,
    val messages: List<MessageModel>,
    val freelancerId: Int,
    val lastDate: String
)
