/*
 * Shows a list of responds in a RecyclerView. Each row gives a freelancer's photo, name, position,
 * hourly price, covering letter and review summary, and taps on parts of the row are passed out by
 * position. Data arrives through the constructor or setupResponds, which swaps the list and
 * redraws the rows. onCreateViewHolder inflates one row layout, and onBindViewHolder fills it
 * through the holder's bind. The five listener fields are adapter state that the inner holder
 * reads at click time, so they can be set before or after binding, and a click does nothing while
 * its listener is null.
 */
package com.beldalin.business.adapters.services_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.beldalin.business.R
import com.beldalin.business.models.services_models.ServicesRespondModel
import com.squareup.picasso.Picasso

/**
 * Rows are read straight from responds, so getItemCount and bind always follow whatever list is
 * currently assigned.
 */
class ServicesRespondAdapter(var responds: ArrayList<ServicesRespondModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnCoveringLetterClickListener {
        fun onCoveringLetterClick(position: Int)
    }

    interface OnAwardClickListener {
        fun onAwardClick(position: Int)
    }

    interface OnChatClickListener {
        fun onChatClick(position: Int)
    }

    interface OnMoreActionClickListener {
        fun onMoreActionClick(position: Int)
    }

    interface OnRespondClickListener {
        fun onRespondClick(position: Int)
    }

    /**
     * Null until its setter is called; while null, the matching click is a no-op through the safe
     * call in bind.
     */
    private var onCoveringLetterClickListener: OnCoveringLetterClickListener? = null

    private var onMoreActionClickListener: OnMoreActionClickListener? = null

    private var onRespondClickListener: OnRespondClickListener? = null

    private var onAwardClickListener: OnAwardClickListener? = null

    private var onChatClickListener: OnChatClickListener? = null


    /**
     * Replaces the whole list rather than merging into it, then notifyDataSetChanged rebinds every
     * visible row.
     */
    fun setupResponds(responds: List<ServicesRespondModel>) {
        this.responds = responds as ArrayList<ServicesRespondModel>
        notifyDataSetChanged()
    }

    fun setonCoveringLetterClickListener(onCoveringLetterClickListener: OnCoveringLetterClickListener) {
        this.onCoveringLetterClickListener = onCoveringLetterClickListener
    }

    fun setOnMoreActionClickListener(onMoreActionClickListener: OnMoreActionClickListener) {
        this.onMoreActionClickListener = onMoreActionClickListener
    }

    fun setOnRespondClickListener(onRespondClickListener: OnRespondClickListener) {
        this.onRespondClickListener = onRespondClickListener
    }

    fun setOnAwardClickListener(onAwardClickListener: OnAwardClickListener) {
        this.onAwardClickListener = onAwardClickListener
    }

    fun setOnChatClickListener(onChatClickListener: OnChatClickListener) {
        this.onChatClickListener = onChatClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.services_respond_item,
                parent, false)
        // Only one view type exists, so every row uses this holder.
        return ServicesMessagesViewHolder(view)
    }

    override fun getItemCount(): Int {
        return responds.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type check passes for every row here, since onCreateViewHolder creates only this
        // holder type.
        if (holder is ServicesMessagesViewHolder) {
            holder.bind(responds[position])
        }
    }


    /**
     * Inner so that its click lambdas can read the adapter's current listener fields.
     */
    inner class ServicesMessagesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val image = itemView.findViewById<ShapeableImageView>(R.id.services_respond_item_image)
        private val freelancerNameTv =
            itemView.findViewById<TextView>(R.id.services_respond_item_name_tv)
        private val freelancerPriceTv =
            itemView.findViewById<TextView>(R.id.services_respond_item_price_tv)
        private val awardBtn = itemView.findViewById<TextView>(R.id.services_respond_item_offer_tv)
        private val chatBtn = itemView.findViewById<TextView>(R.id.services_respond_item_message_tv)
        private val moreActionTv = itemView.findViewById<ImageView>(R.id.services_respond_item_more_iv)
        private val coveringLetterTv =
            itemView.findViewById<TextView>(R.id.services_respond_item_covering_letter_tv)
        private val specialityTv =
            itemView.findViewById<TextView>(R.id.services_respond_item_speciality_tv)
        private val voteAvg =
            itemView.findViewById<TextView>(R.id.services_respond_item_vote_avg_tv)
        private val reviewCountTv = itemView.findViewById<TextView>(R.id.services_respond_item_reviews_count_tv)

        fun bind(respond: ServicesRespondModel) {
            Picasso.get().load(respond.freelancer.imageUrl).placeholder(R.color.place_holder_color)
                .into(image)
            specialityTv.text = respond.freelancer.position
            freelancerNameTv.text = respond.freelancer.name
            // For a projectPrice of 25, this reads "25$ per hour".
            freelancerPriceTv.text = "${respond.projectPrice}$ per hour"
            coveringLetterTv.text = respond.coveringLetter
            // Both branches set every review view, so a recycled row never keeps the previous
            // freelancer's count or vote.
            if (respond.freelancer.reviews.isEmpty()) {
                reviewCountTv.visibility = View.GONE
                voteAvg.text = ""
            } else {
                // recycled views may have been hidden for a freelancer without reviews
                reviewCountTv.visibility = View.VISIBLE
                // With three reviews this shows "3 отзывов"; the number is the size of the reviews
                // list, not a stored total.
                reviewCountTv.text = "${respond.freelancer.reviews.size} " + "отзывов"
                voteAvg.text = "${respond.freelancer.voteAvg}"
            }



            // adapterPosition is read when the tap happens, not at bind time, so the index stays
            // current after items move; the receiver resolves it against responds.
            coveringLetterTv.setOnClickListener {
                onCoveringLetterClickListener?.onCoveringLetterClick(adapterPosition)
            }

            awardBtn.setOnClickListener {
                onAwardClickListener?.onAwardClick(adapterPosition)
            }

            chatBtn.setOnClickListener {
                onChatClickListener?.onChatClick(adapterPosition)
            }

            moreActionTv.setOnClickListener {
                onMoreActionClickListener?.onMoreActionClick(adapterPosition)
            }

            // A tap elsewhere on the row reports the respond itself, while taps on the clickable
            // child views above go to their own listeners instead.
            itemView.setOnClickListener {
                onRespondClickListener?.onRespondClick(adapterPosition)
            }

        }
    }

}
