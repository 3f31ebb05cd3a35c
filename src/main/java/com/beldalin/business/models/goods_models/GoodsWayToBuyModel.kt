/*
 * Holds one purchase option for a product (seller, price, currency, delivery terms and rating),
 * mapped from JSON keys by Gson's SerializedName annotations and passed between Android components
 * as a Parcelable. A Parcel is read back by position, so writeToParcel and
 * CREATOR.createFromParcel must keep the same field order and types.
 */
package com.beldalin.business.models.goods_models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GoodsWayToBuyModel (
    @SerializedName("way_to_buy")
    val wayToBuy: Long,
    @SerializedName("seller_name")
    val sellerName: String,
    val article: String,
    @SerializedName("seller_id")
    val sellerId: Long,
    val price: Float,
    val currency: String,
    @SerializedName("delivery_price")
    val deliveryPrice: Float,
    @SerializedName("delivery_type")
    val deliveryType: String,
    @SerializedName("delivery_date")
    val deliveryDate: Long,
    @SerializedName("vote_count")
    val voteCount: Int,
    @SerializedName("vote_avg")
    val voteAvg: Float

) : Parcelable {

    /**
     * Writes the eleven fields in constructor order. A new field must go in the same slot here and
     * in createFromParcel, or every later read shifts and returns wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(wayToBuy)
        parcel.writeString(sellerName)
        parcel.writeString(article)
        parcel.writeLong(sellerId)
        parcel.writeFloat(price)
        parcel.writeString(currency)
        parcel.writeFloat(deliveryPrice)
        parcel.writeString(deliveryType)
        parcel.writeLong(deliveryDate)
        parcel.writeInt(voteCount)
        parcel.writeFloat(voteAvg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsWayToBuyModel> {
        /**
         * Reads the fields in the order writeToParcel wrote them. Each !! throws a
         * NullPointerException if readString returns null.
         */
        override fun createFromParcel(parcel: Parcel): GoodsWayToBuyModel {
            return GoodsWayToBuyModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<GoodsWayToBuyModel?> {
            return arrayOfNulls(size)
        }
    }

}
