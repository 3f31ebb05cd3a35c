/*
 * Describes one message whose image, file and audio attachments default to null or empty; only
 * recording is mutable.
 */
package com.beldalin.business.models

import android.graphics.Bitmap

data class MessageModel(
    val message: String,
    val sender: String,
    val receiver: String,
    val date: String,
    val image: Bitmap? = null,
    val fileName: String = "",
    val audioPath: String = "",
    var recording: Boolean = false,
    val receiverImageUrl: String = ""
)
