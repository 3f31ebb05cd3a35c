/*
 * Address record that Gson fills from JSON by its serialized key names and that Android passes
 * between components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * eleven fields in the same order and with the same types, or every later value is read from the
 * wrong slot.
 */
package com.beldalin.business.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddressModel(
    @SerializedName("address_id") val addressId: Long = 0,
    val address: String = "",
    @SerializedName("work_time") val workTime: String = "",
    var checked: Boolean = false,
    val price: Int = 0,
    val country: String = "",
    val location: String = "",
    @SerializedName("home_number") val homeNumber: Int = 0,
    @SerializedName("is_house") val isHouse: Boolean = false,
    val flat: Int = 0,
    val floor: Int = 0,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(addressId)
        parcel.writeString(address)
        parcel.writeString(workTime)
        // Booleans are written as the ints 1 or 0, and createFromParcel reads any nonzero int back
        // as true.
        parcel.writeInt(if (checked) 1 else 0)
        parcel.writeInt(price)
        parcel.writeString(country)
        parcel.writeString(location)
        parcel.writeInt(homeNumber)
        parcel.writeInt(if (isHouse) 1 else 0)
        parcel.writeInt(flat)
        parcel.writeInt(floor)
    }

    /**
     * Zero means no special objects, such as file descriptors, are flattened into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressModel> {
        override fun createFromParcel(parcel: Parcel): AddressModel {
            return AddressModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<AddressModel?> {
            return arrayOfNulls(size)
        }
    }
}
