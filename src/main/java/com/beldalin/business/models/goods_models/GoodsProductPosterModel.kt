/*
 * Holds one product as shown in a goods list, filled from JSON through Gson's snake_case key
 * mapping and passed between Android components as a Parcelable. writeToParcel flattens the fields
 * in constructor order, and CREATOR.createFromParcel reads them back by position in that same
 * order, so both sides must change together whenever a field is added, removed or reordered.
 */
package com.beldalin.business.models.goods_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * isFavorite is the only var, so it can be toggled in place after loading; every other field is
 * fixed once built.
 */
data class GoodsProductPosterModel(val id:Long,
                                   @SerializedName("company_name")
                                   val companyName:String,
                                   val name: String,
                                   val poster: String,
                                   val price: Float,
                                   val currency:String,
                                   @SerializedName("is_favorite")
                                   var isFavorite:Boolean,
                                   val discount:Int=0,
                                   @SerializedName("parent_category")
                                   val parentCategory:String,
                                   val category:String,
                                   @SerializedName("child_category")
                                   val childCategory:String,
                                   val status:String,
                                   val article:String,
                                   @SerializedName("way_to_buy_id")
                                   val wayToBuyId:Long,
                                   @SerializedName("minimum_order")
                                   val minimumOrder:Int,
                                   val step:Int,
                                   @SerializedName("video_url")
                                   val videoUrl:String?
):
    Parcelable {

    /**
     * Writes seventeen values, one per constructor parameter; the Parcel carries no names, so this
     * order is the whole format.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(companyName)
        parcel.writeString(name)
        parcel.writeString(poster)
        parcel.writeFloat(price)
        parcel.writeString(currency)
        // The flag is stored as an int, true as 1 and false as 0, and reading treats any nonzero
        // value as true.
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeInt(discount)
        parcel.writeString(parentCategory)
        parcel.writeString(category)
        parcel.writeString(childCategory)
        parcel.writeString(status)
        parcel.writeString(article)
        parcel.writeLong(wayToBuyId)
        parcel.writeInt(minimumOrder)
        parcel.writeInt(step)
        // videoUrl is the only string read back without !!, so a null in any other string field
        // throws NullPointerException on read.
        parcel.writeString(videoUrl)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsProductPosterModel> {
        override fun createFromParcel(parcel: Parcel): GoodsProductPosterModel {
            return GoodsProductPosterModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readInt()!=0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Gives a null-filled array of the requested size for Parcel to populate when reading
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<GoodsProductPosterModel?> {
            return arrayOfNulls(size)
        }
    }
}
