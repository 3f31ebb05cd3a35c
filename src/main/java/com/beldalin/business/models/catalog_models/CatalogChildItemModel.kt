/*
 * Holds one catalog node with nested child nodes and a mutable expanded flag, and writes the whole
 * subtree to a Parcel and rebuilds it recursively.
 */
package com.beldalin.business.models.catalog_models

import android.os.Parcel
import android.os.Parcelable

data class CatalogChildItemModel(
    val title: String = "",
    val subItems: List<String> = mutableListOf(),
    val isPrimary: Boolean = false,
    val children: List<CatalogChildItemModel> = mutableListOf(),
    var expanded: Boolean = false,
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so any change to one side
     * must be mirrored on the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0,
        mutableListOf<CatalogChildItemModel>().apply {
            // The child count comes first and each child is then decoded by a recursive call, so a
            // node with two children reads 2 and then two full child records.
            for (i in 0 until parcel.readInt()) {
                this.apply {
                    add(CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeStringList(subItems)
        parcel.writeInt(if (isPrimary) 1 else 0)
        parcel.writeInt(children.size)
        for (i in children) {
            i.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (expanded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CatalogChildItemModel> {
        override fun createFromParcel(parcel: Parcel): CatalogChildItemModel {
            return CatalogChildItemModel(parcel)
        }

        override fun newArray(size: Int): Array<CatalogChildItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
