/*
 * Lists the five product kinds and makes them Parcelable. Each constant is written as its name and
 * read back with valueOf, so the parcel depends on the names, not the ordinals. A null or unknown
 * name throws on read.
 */
package com.beldalin.business.models.enums

import android.os.Parcel
import android.os.Parcelable

enum class ProductType : Parcelable {
    EDUCATION, GOODS, SERVICES, VACANCIES, PROFESSIONS;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ProductType> {
        override fun createFromParcel(parcel: Parcel): ProductType {
            return ProductType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ProductType?> {
            return arrayOfNulls(size)
        }
    }
}
