/*
 * Displays subscribers as rows with a circular avatar and a full name in a RecyclerView, with no
 * click handling. onCreateViewHolder inflates the row. onBindViewHolder passes the model at the
 * position to SubscribersViewHolder.bind, which loads imageUrl into the avatar through Picasso and
 * sets the name text.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.SubscriberModel
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

class SubscribersAdapter(private val subscribers:List<SubscriberModel>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class SubscribersViewHolder(view:View):RecyclerView.ViewHolder(view){
        private val image = itemView.findViewById<CircleImageView>(R.id.subscribers_item_image)
        private val fullNameTv = itemView.findViewById<TextView>(R.id.subscribers_item_full_name_tv)
        fun bind(subscriber:SubscriberModel){
            Picasso.get().load(subscriber.imageUrl).into(image)
            fullNameTv.text = subscriber.fullName
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.subscribers_item,parent,false)
        return SubscribersViewHolder(view)
    }

    /**
     * RecyclerView passes positions from 0 up to, but not including, getItemCount, which is the
     * subscriber list size, so the list lookup stays in range.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
         if (holder is SubscribersViewHolder){
             val subscriber = subscribers[position]
             holder.bind(subscriber)
         }
    }

    override fun getItemCount(): Int {
        return subscribers.size
    }
}
