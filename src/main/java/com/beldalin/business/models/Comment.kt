/*
 * Holds one comment parsed from JSON, whose SerializedName keys map snake_case names onto these
 * fields, and makes it Parcelable so it can be written to and rebuilt from a Parcel. Replies are
 * Comment objects themselves, so a comment forms a tree. writeToParcel and createFromParcel must
 * walk the fields in the same fixed order, because a Parcel stores no field names. Nested replies
 * are handled recursively in that same order.
 */
package com.beldalin.business.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Comment(
    val id: Long,
    @SerializedName("sender_id")
    val senderId: Long,
    @SerializedName("sender_name")
    val senderName: String,
    @SerializedName("sender_image")
    val senderImage: String,
    val time: Long,
    @SerializedName("product_type")
    val productType: String,
    @SerializedName("product_id")
    val productId: Long,
    @SerializedName("way_to_buy")
    val wayToBuy: Long,
    val message: String,
    @SerializedName("is_reply")
    val isReply: Boolean,
    @SerializedName("is_author")
    val isAuthor: Boolean,
    val replies: List<Comment>
) : Parcelable {

    /**
     * Each value is written in declaration order, and createFromParcel reads them back in exactly
     * this sequence; reordering either side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(senderId)
        parcel.writeString(senderName)
        parcel.writeString(senderImage)
        parcel.writeLong(time)
        parcel.writeString(productType)
        parcel.writeLong(productId)
        parcel.writeLong(wayToBuy)
        parcel.writeString(message)
        // Booleans go out as 1 or 0 and are restored with a != 0 test.
        parcel.writeInt(if (isReply) 1 else 0)
        parcel.writeInt(if (isAuthor) 1 else 0)
        // Replies are written as a count followed by each nested comment
        parcel.writeInt(replies.size)
        for (comment in replies) {
            // Each reply writes its own count and replies before the next sibling, depth first.
            // For two replies where the first has one reply, the parcel holds: count 2, reply A
            // fields, count 1, A's reply, count 0, reply B fields, count 0.
            comment.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion, named CREATOR, to rebuild Comment instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            val id = parcel.readLong()
            val senderId = parcel.readLong()
            // readString can return null; the !! at construction throws NullPointerException if
            // one of these strings comes back null.
            val senderName = parcel.readString()
            val senderImage = parcel.readString()
            val time = parcel.readLong()
            val productType = parcel.readString()
            val productId = parcel.readLong()
            val wayToBuy = parcel.readLong()
            val message = parcel.readString()
            val isReply = parcel.readInt()
            val isAuthor = parcel.readInt()
            val size = parcel.readInt()
            // Array's initializer runs createFromParcel once per index in order, consuming nested
            // comments in the same depth-first order they were written; a size of 0 gives an empty
            // list.
            val replies = ArrayList(Array(size) { createFromParcel(parcel) }.toList())
            return Comment(
                id,
                senderId,
                senderName!!,
                senderImage!!,
                time,
                productType!!,
                productId,
                wayToBuy,
                message!!,
                isReply != 0,
                isAuthor != 0,
                replies
            )
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }
}
