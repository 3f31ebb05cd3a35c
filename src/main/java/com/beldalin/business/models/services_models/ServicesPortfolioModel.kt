/*
 * Carries one portfolio project between Android components by writing its fields to a Parcel and
 * reading them back in the same order. The order is name, price, description, image URL, then an
 * image count followed by each Uri. createFromParcel must follow that exact sequence, or every
 * later field is read from the wrong position.
 */
package com.beldalin.business.models.services_models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ServicesPortfolioModel(
    val projectName: String = "",
    val projectPrice: Int = 0,
    val projectDescription: String = "",
    val projectImageUrl: String = "",
    val projectImagesList: List<Uri> = mutableListOf()
) : Parcelable {
    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(projectName)
        parcel.writeInt(projectPrice)
        parcel.writeString(projectDescription)
        parcel.writeString(projectImageUrl)
        // The count prefix tells the reader how many Uri entries follow. For example, with two
        // images the read loop runs twice.
        parcel.writeInt(projectImagesList.size)
        projectImagesList.forEach { uri ->
            parcel.writeParcelable(uri, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ServicesPortfolioModel> {
        /**
         * Silences the warning from casting ArrayList<Uri?> to List<Uri> at the return.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ServicesPortfolioModel {
            // The `!!` operators work because writeToParcel only writes these non-null String
            // properties.
            val projectName = parcel.readString()!!
            val projectPrice = parcel.readInt()
            val projectDescription = parcel.readString()!!
            val projectImageUrl = parcel.readString()!!

            val imagesCount = parcel.readInt()
            val images = ArrayList<Uri?>(imagesCount)
            for (i in 0 until imagesCount) {
                images.add(parcel.readParcelable<Uri>(ServicesPortfolioModel::class.java.classLoader))
            }

            return ServicesPortfolioModel(
                projectName,
                projectPrice,
                projectDescription,
                projectImageUrl,
                images as List<Uri>
            )
        }

        override fun newArray(size: Int): Array<ServicesPortfolioModel?> {
            return arrayOfNulls(size)
        }
    }
}
