/*
 * Room converters that store a list of AddressModel as Gson JSON array text and read it back.
 */
package com.beldalin.business.database.converters

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.beldalin.business.models.AddressModel

class AddressAndListConverter {
    @TypeConverter
    fun listStringToString(addresses: List<AddressModel>?): String {
        return Gson().toJson(addresses)
    }

    @TypeConverter
    fun stringToStringList(addressesAsString: String = ""): List<AddressModel> {
        // Gson returns null for empty text or for the text "null", which a null list is written
        // as; the elvis turns that into an empty list.
        return Gson().fromJson(addressesAsString, Array<AddressModel>::class.java)?.toList() ?: emptyList()
    }
}
