/*
 * Describes a course product that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel writes every property in a fixed order.
 * CREATOR.createFromParcel rebuilds the object by reading the values back in that same order, so
 * both lists must always change together.
 */
package com.beldalin.business.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.beldalin.business.models.enums.EducationCourseLanguage
import com.beldalin.business.models.enums.EducationCourseLevel

data class EducationProductPosterModel(
    val id: Long,
    @SerializedName("company_name")
    val companyName: String,
    val name: String,
    val poster: String,
    val price: Float,
    val currency: String,
    @SerializedName("is_favorite")
    var isFavorite: Boolean,
    val discount: Int = 0,
    @SerializedName("parent_category")
    val parentCategory: String,
    val category: String,
    @SerializedName("child_category")
    val childCategory: String,
    val status: String,
    val article: String,
    @SerializedName("way_to_buy_id")
    val wayToBuyId: Long,
    val language: EducationCourseLanguage,
    val level: EducationCourseLevel,
    val overview: String,
    @SerializedName("preview_url")
    val previewUrl: String?,
    @SerializedName("welcome_message")
    val welcomeMessage: String,
    @SerializedName("congratulations_message")
    val congratulationsMessage: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EducationProductPosterModel> {
        override fun createFromParcel(parcel: Parcel): EducationProductPosterModel {
            // Arguments are positional, and each read must match the type and position of the
            // matching write in writeToParcel, or values land in the wrong properties. Every
            // string except previewUrl is forced non-null with !!, so a null there throws
            // NullPointerException.
            return EducationProductPosterModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                EducationCourseLanguage.valueOf(parcel.readString()!!),
                EducationCourseLevel.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<EducationProductPosterModel?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(companyName)
        parcel.writeString(name)
        parcel.writeString(poster)
        parcel.writeFloat(price)
        parcel.writeString(currency)
        // The flag is stored as an int, 1 for true and 0 for false; createFromParcel treats any
        // non-zero value as true.
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeInt(discount)
        parcel.writeString(parentCategory)
        parcel.writeString(category)
        parcel.writeString(childCategory)
        parcel.writeString(status)
        parcel.writeString(article)
        parcel.writeLong(wayToBuyId)
        // Enums are written as their constant names; valueOf on the reading side throws
        // IllegalArgumentException for an unknown name.
        parcel.writeString(language.name)
        parcel.writeString(level.name)
        parcel.writeString(overview)
        // previewUrl may be null; its matching read has no !!, so the null comes back as null.
        parcel.writeString(previewUrl)
        parcel.writeString(welcomeMessage)
        parcel.writeString(congratulationsMessage)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
