/*
 * Room converters that store a List of String as Gson JSON array text and read it back.
 */
package com.beldalin.business.database.converters

import androidx.room.TypeConverter

import com.google.gson.Gson

class StringAndListConverter {
    @TypeConverter
    fun listStringToString(addresses: List<String>?): String {
        return Gson().toJson(addresses)
    }

    @TypeConverter
    fun stringToStringList(addressesAsString: String = ""): List<String> {
        // Empty text or the text "null" decodes to null, and that is replaced here by an empty
        // list.
        return Gson().fromJson(addressesAsString, Array<String>::class.java)?.toList() ?: emptyList()
    }
}
