/*
 * Room converters that store a Bitmap as Base64 text of its PNG bytes and decode such text back
 * into a Bitmap.
 */
package com.beldalin.business.database.converters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import androidx.room.TypeConverter

import java.io.ByteArrayOutputStream

class BitmapToByteArrayConverter {
    @TypeConverter
    fun BitMapToString(bitmap: Bitmap?): String? {
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect. A null bitmap leaves the stream
        // empty, which makes the result an empty string rather than null.
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val b = baos.toByteArray()
        return Base64.encodeToString(b, Base64.DEFAULT)
    }

    @TypeConverter
    fun StringToBitMap(encodedString: String?): Bitmap? {
        try {
            val encodeByte: ByteArray = Base64.decode(encodedString, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
        } catch (e: Exception) {
            e.message
            return null
        }
    }
}
