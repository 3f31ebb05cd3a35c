/*
 * Lists course reviews, with each row showing the reviewer's circular avatar, a star rating, the
 * author and the review text from an EducationReviewModel. A tap on a row sends its adapter
 * position to the OnReviewClickListener registered through setOnReviewClickListener, and the
 * caller resolves that index against its own list. The list is only read for display.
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
import com.beldalin.business.models.education_models.EducationReviewModel

import de.hdodenhof.circleimageview.CircleImageView
import com.beldalin.business.helpers.Constants

class EducationMessagesReviewAdapter(private val reviews: List<EducationReviewModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setOnReviewClickListener runs, and until then the safe call ignores taps.
     */
    private var onReviewClickListener: OnReviewClickListener? = null

    fun setOnReviewClickListener(onReviewClickListener: OnReviewClickListener) {
        this.onReviewClickListener = onReviewClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.education_messages_review_item, parent, false)
        return EducationMessagesReviewViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders here are always created as EducationMessagesReviewViewHolder, so this check
        // never fails.
        if (holder is EducationMessagesReviewViewHolder) {
            holder.bind(reviews[position])
        }
    }

    override fun getItemCount(): Int = reviews.size

    inner class EducationMessagesReviewViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image = itemView.findViewById<CircleImageView>(R.id.education_messages_review_item_image)
        private val rating = itemView.findViewById<RatingBar>(R.id.education_messages_review_item_rating)
        private val nameTv = itemView.findViewById<TextView>(R.id.education_messages_review_item_name_tv)
        private val reviewTv = itemView.findViewById<TextView>(R.id.education_messages_review_item_review_tv)
        fun bind(review: EducationReviewModel) {
            // The avatar URL is Constants.IMAGES_PATH concatenated with authorImageUrl, with no
            // separator.
            OkPicasso.get(itemView.context).load("${Constants.IMAGES_PATH}${review.authorImageUrl}").into(image)
            // RatingBar.rating takes a Float, so the model's value is assigned as is, and the
            // RatingBar's own settings in the layout decide how many stars it shows.
            rating.rating = review.rating
            nameTv.text = review.author
            reviewTv.text = review.review
            // The position is taken when the row is clicked, so it follows list changes; it can be
            // NO_POSITION (-1) while the row is being removed.
            itemView.setOnClickListener { onReviewClickListener?.onReviewClick(adapterPosition) }
        }
    }

    interface OnReviewClickListener {
        fun onReviewClick(position: Int)
    }
}
