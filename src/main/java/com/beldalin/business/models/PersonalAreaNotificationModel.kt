/*
 * Notification record; wasReading defaults to false, so callers may omit it.
 */
package com.beldalin.business.models

data class PersonalAreaNotificationModel(
    val id: Int,
    val sender: String,
    val message: String,
    val date: String,
    val wasReading: Boolean = false
)
