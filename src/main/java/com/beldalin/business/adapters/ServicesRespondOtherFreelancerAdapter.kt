/*
 * Lists responding freelancers as cards showing photo, name, hourly price, position, rating and
 * review count, and reports taps to the host by adapter position. The adapter holds two optional
 * listeners. Chat taps go to onChatClickListener, and taps elsewhere on the card go to
 * onProfileClickListener. FreelancerViewHolder.bind fills a card from a ServicesFreelancerModel
 * and wires every click handler. If a listener is unset, its taps do nothing. Tapping the offer
 * text swaps the offer block for the offered block only on that card, without telling the host;
 * tapping the offered block then reports a chat click.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.beldalin.business.R
import com.beldalin.business.models.services_models.ServicesFreelancerModel
import com.squareup.picasso.Picasso

class ServicesRespondOtherFreelancerAdapter(private val freelancers:List<ServicesFreelancerModel>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

   /**
    * Receives the position of the card whose offered block or message text was tapped.
    */
   interface OnChatClickListener{
       fun onChatClick(position: Int)
   }
    interface OnProfileClickListener{
        fun onProfileClick(position:Int)
    }

   private var onChatClickListener:OnChatClickListener?=null
   private var onProfileClickListener:OnProfileClickListener?=null

    fun setOnChatClickListener(onChatClickListener:OnChatClickListener){
        this.onChatClickListener = onChatClickListener
    }

    fun setOnProfileClickListener(onProfileClickListener: OnProfileClickListener){
        this.onProfileClickListener = onProfileClickListener
    }

    inner class FreelancerViewHolder(view: View):RecyclerView.ViewHolder(view){
        private val image = itemView.findViewById<ShapeableImageView>(R.id.services_respond_other_image)
        private val nameTv = itemView.findViewById<TextView>(R.id.services_respond_other_name_tv)
        private val pricePerHourTv = itemView.findViewById<TextView>(R.id.services_respond_other_price_tv)
        private val specialityTv = itemView.findViewById<TextView>(R.id.services_respond_other_speciality_tv)
        private val voteAvgTv = itemView.findViewById<TextView>(R.id.services_respond_other_vote_avg_tv)
        private val reviewsCountTv = itemView.findViewById<TextView>(R.id.services_respond_other_reviews_count_tv)
        private val offerTv = itemView.findViewById<TextView>(R.id.services_respond_other_offer_tv)
        private val messageTv = itemView.findViewById<TextView>(R.id.services_respond_other_message_tv)
        private val offerConstraint = itemView.findViewById<ConstraintLayout>(R.id.services_respond_other_offer_constraint)
        private val offeredLinear = itemView.findViewById<LinearLayout>(R.id.services_respond_other_offered_linear)
        fun bind(freelancer: ServicesFreelancerModel){
            // The placeholder colour fills the image until Picasso finishes loading imageUrl.
            Picasso.get().load(freelancer.imageUrl).placeholder(R.color.place_holder_color).into(image)
            nameTv.text = freelancer.name
            // Example: an hourlyPrice of 25 is shown as 25$ per hour, using the value's toString
            // form.
            pricePerHourTv.text = freelancer.hourlyPrice.toString()+"$ per hour"
            specialityTv.text = freelancer.position
            // With no reviews, the count is hidden and the rating slot shows a fixed text instead
            // of voteAvg. Otherwise the count is made visible again, because a recycled holder may
            // have hidden it. Example: three reviews show 3 followed by the fixed suffix, and
            // voteAvg is printed as it is.
            if (freelancer.reviews.isEmpty()){
                reviewsCountTv.visibility = View.GONE
                voteAvgTv.text = "Нет отзывов"
            }else{
                reviewsCountTv.visibility = View.VISIBLE
                reviewsCountTv.text = freelancer.reviews.size.toString() + " отзывов"
                voteAvgTv.text = freelancer.voteAvg.toString()
            }
            offerTv.setOnClickListener {
                offerConstraint.visibility = View.GONE
                offeredLinear.visibility = View.VISIBLE
            }
            offeredLinear.setOnClickListener {
                onChatClickListener?.onChatClick(adapterPosition)
            }
            messageTv.setOnClickListener {
                onChatClickListener?.onChatClick(adapterPosition)
            }
            // Taps on the card outside the views that have their own listeners open the profile
            // for this position.
            itemView.setOnClickListener {
                onProfileClickListener?.onProfileClick(adapterPosition)
            }

        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       val view = LayoutInflater.from(parent.context).inflate(R.layout.services_respond_other_freelancer_item,parent,false)
        return FreelancerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FreelancerViewHolder){
            val freelancer = freelancers[position]
            holder.bind(freelancer)
        }
    }

    override fun getItemCount(): Int {
        return freelancers.size
    }
}
