/*
 * Shows a read-only list of reviews, one row each, with the review text, a star rating, the
 * author's round image, the price, the author name and the date. onCreateViewHolder inflates the
 * review row into a FreelancerReviewViewHolder, and onBindViewHolder passes the review at that
 * position to bind, which copies its fields into the views. No click handling is attached, so rows
 * are display-only.
 */
package com.beldalin.business.adapters.services_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.services_models.ServicesReviewModel
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

class ServicesFreelancerReviewAdapter(private val reviews:List<ServicesReviewModel>)
:RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view:View= LayoutInflater.from(parent.context).inflate(R.layout.freelancer_review_item,parent,false)
        return FreelancerReviewViewHolder(view)
    }

    override fun getItemCount(): Int
    {
        return reviews.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder)
        {
            is FreelancerReviewViewHolder->holder.bind(reviews[position])
        }
    }

    inner class FreelancerReviewViewHolder(view: View):RecyclerView.ViewHolder(view)
    {
        private val textTv:TextView=itemView.findViewById(R.id.freelancer_review_item_text_tv)
        /**
         * The holder looks up each view once when it is created and reuses it on every later bind.
         */
        private val ratingBar:RatingBar=itemView.findViewById(R.id.freelancer_review_item_rating_bar)
        private val image:CircleImageView=itemView.findViewById(R.id.freelancer_review_item_image)
        private val priceTv:TextView=itemView.findViewById(R.id.freelancer_review_item_price_tv)
        private val authorTv:TextView=itemView.findViewById(R.id.freelancer_review_item_author_tv)
        private val dateTv:TextView=itemView.findViewById(R.id.freelancer_review_item_date_tv)

        fun bind(review:ServicesReviewModel)
        {
            textTv.text=review.review
            // RatingBar takes a Float, so an integer rating of 4 is passed as 4.0f.
            ratingBar.rating=review.rating.toFloat()
            // Picasso shows the placeholder colour until the image arrives, and a new load into
            // the same recycled ImageView replaces the earlier request.
            Picasso.get().load(review.imageUrl)
                .placeholder(R.color.place_holder_color).into(image)
            // A price of 50 is shown as "$50 USD".
            priceTv.text="$"+review.price+" USD"
            authorTv.text=review.author
            dateTv.text=review.date
        }
    }
}
