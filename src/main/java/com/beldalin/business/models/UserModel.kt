/*
 * Holds a user's profile, contact, access and session data, and makes it Parcelable so it can be
 * passed between Android components. writeToParcel writes the fields in a fixed order. The private
 * Parcel constructor, reached only through CREATOR.createFromParcel, reads them back in that same
 * order. Addresses are nested as a count followed by each AddressModel's own parcel body.
 */
package com.beldalin.business.models

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class UserModel(
    var uniqueId: Long = 0,
    val id: Long,
    var name: String = "",
    var phone: String = "",
    var email: String = "",
    var address: MutableList<AddressModel> = mutableListOf(),
    var bonuses: Int = 0,
    var imageUrl: String = "",
    var imageBitmap: Bitmap? = null,
    var location: String = "",
    var fastAccessEnabled: Boolean = false,
    var fastAccessCode: String = "",
    val registerDate: String = "",
    var passwordChanged: Boolean = false,
    var country: String = "",
    var userType: String = "",
    var informationFilled: Boolean = false,
    var locked: Boolean = false,
    var password: String = "",
    var token: String = ""
): Parcelable {
    /**
     * The arguments follow the primary constructor's parameter order, so each read must match the
     * matching write in writeToParcel. A null from readString() fails at the !! with a
     * NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ArrayList<AddressModel>().apply {
            // Reads the count written before the addresses. For example, a count of 2 makes
            // AddressModel.CREATOR read two back-to-back address bodies.
            val count = parcel.readInt()
            repeat(count) {
                add(AddressModel.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readParcelable(UserModel::class.java.classLoader),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uniqueId)
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeInt(address.size)
        // Each address is written inline with no class marker, which matches the reader's direct
        // use of AddressModel.CREATOR.
        address.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(bonuses)
        parcel.writeString(imageUrl)
        parcel.writeParcelable(imageBitmap, flags)
        parcel.writeString(location)
        // Booleans are stored as ints, 1 for true and 0 for false, and any non-zero value reads
        // back as true.
        parcel.writeInt(if (fastAccessEnabled) 1 else 0)
        parcel.writeString(fastAccessCode)
        parcel.writeString(registerDate)
        parcel.writeInt(if (passwordChanged) 1 else 0)
        parcel.writeString(country)
        parcel.writeString(userType)
        parcel.writeInt(if (informationFilled) 1 else 0)
        parcel.writeInt(if (locked) 1 else 0)
        parcel.writeString(password)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserModel> {
        override fun createFromParcel(parcel: Parcel): UserModel {
            return UserModel(parcel)
        }

        override fun newArray(size: Int): Array<UserModel?> {
            return arrayOfNulls(size)
        }
    }
}
