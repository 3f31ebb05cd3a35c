/*
 * Shows service reviews as a chat list backed by the caller's mutable ArrayList, which addMessage
 * appends to before redrawing every row. getItemViewType picks each row's layout from the review's
 * author: the exact string "User" gives a sender bubble with text and date, and any other author
 * gives a receiver bubble that also loads an avatar and shows a star rating. onCreateViewHolder
 * turns that type into the matching holder, and onBindViewHolder dispatches on the holder's class
 * to fill it from the review at the same position.
 */
package com.beldalin.business.adapters.education_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.models.services_models.ServicesReviewModel

import de.hdodenhof.circleimageview.CircleImageView
import com.beldalin.business.helpers.Constants

class EducationReviewsChatAdapter(val reviews: ArrayList<ServicesReviewModel>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onVoiceMessageClickListener: OnVoiceMessageClickListener? = null

    fun setOnVoiceMessageClickListener(onVoiceMessageClickListener: OnVoiceMessageClickListener) {
        this.onVoiceMessageClickListener = onVoiceMessageClickListener
    }

    /**
     * Appends to the same list object passed to the constructor, so the caller's list grows too;
     * notifyDataSetChanged rebinds every row, not just the new one.
     */
    fun addMessage(review: ServicesReviewModel) {
        reviews.add(review)
        notifyDataSetChanged()
    }

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder tests only for SENDER_TYPE,
     * so any other value, RECEIVER_TYPE included, builds a receiver row.
     */
    private val SENDER_TYPE = 3
    private val RECEIVER_TYPE = 4

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SENDER_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.chat_sender_item, parent, false)
                SenderViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.education_reviews_chat_receiver_item, parent, false)
                ReceiverViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int = reviews.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is SenderViewHolder -> {
                holder.bind(reviews[position])

            }
            is ReceiverViewHolder -> {
                holder.bind(reviews[position])
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        // Exact, case-sensitive match: an author of "user" or a null author is shown as a
        // receiver.
        return if (reviews[position].author == "User") {

            SENDER_TYPE

        } else {

            RECEIVER_TYPE
        }
    }


    inner class SenderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val message: TextView = itemView.findViewById(R.id.sender_message_txt)
        private val date: TextView = itemView.findViewById(R.id.sender_message_date)

        fun bind(review: ServicesReviewModel) {
            message.text = review.review
            date.text = review.date
        }
    }

    inner class ReceiverViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val message: TextView = itemView.findViewById(R.id.receiver_message_txt)
        private val date: TextView = itemView.findViewById(R.id.receiver_message_date)
        private val image: CircleImageView = itemView.findViewById(R.id.receiver_image)
        private val rating: RatingBar = itemView.findViewById(R.id.education_reviews_chat_receiver_item_rating)

        fun bind(review: ServicesReviewModel) {
            message.text = review.review
            date.text = review.date
            // The avatar address is Constants.IMAGES_PATH with imageUrl appended directly, with no
            // separator inserted between them.
            OkPicasso.get(itemView.context).load("${Constants.IMAGES_PATH}${review.imageUrl}").into(image)
            // RatingBar takes a Float, so a rating of 4 is shown as 4.0 stars.
            rating.rating = review.rating.toFloat()
        }
    }


    interface OnVoiceMessageClickListener {
        fun onVoiceMessageClick(path: String, position: Int)
    }
}
