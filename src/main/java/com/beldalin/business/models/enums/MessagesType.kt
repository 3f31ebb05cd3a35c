/*
 * Lists five message categories, from chats to homework.
 */
package com.beldalin.business.models.enums

enum class MessagesType{
    CHATS, COMMENTS, REVIEWS, VIEW, HOME_WORK
}
