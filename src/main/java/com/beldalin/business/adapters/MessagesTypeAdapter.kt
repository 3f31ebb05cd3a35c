/*
 * Lists message-type entries, each with a local image resource, a title, a description and a date
 * string. Taps come back by position through two paths: a tap on the remove icon, and a tap
 * anywhere else on the row. The adapter keeps the MutableList it was given, so a caller that
 * handles a remove tap can change items and the adapter counts the same list. Each listener is
 * optional, and a tap is dropped while its listener is unset.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.MessagesTypeModel

import de.hdodenhof.circleimageview.CircleImageView

/**
 * items is public and mutable, and getItemCount reads its size on every call, so edits show once
 * RecyclerView is told to redraw.
 */
class MessagesTypeAdapter(val items: MutableList<MessagesTypeModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onMessageClickListener: OnMessageClickListener? = null
    private var onRemoveClickListener: OnRemoveClickListener? = null

    fun setOnRemoveClickListener (onRemoveClickListener: OnRemoveClickListener){
        this.onRemoveClickListener = onRemoveClickListener
    }

    fun setOnMessageClickListener (onMessageClickListener: OnMessageClickListener){
        this.onMessageClickListener = onMessageClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.messages_type_courses_item, parent, false)
        return MessagesTypeViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MessagesTypeViewHolder){
            holder.bind(items[position])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class MessagesTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: CircleImageView = itemView.findViewById(R.id.messages_type_courses_item_image)
        private val titleTv: TextView = itemView.findViewById(R.id.messages_type_courses_item_title_tv)
        private val descriptionTv: TextView = itemView.findViewById(R.id.messages_type_courses_item_description_tv)
        private val dateTv: TextView = itemView.findViewById(R.id.messages_type_courses_item_date_tv)
        private val removeIv: ImageView = itemView.findViewById(R.id.messages_type_courses_item_remove_iv)

        fun bind(item: MessagesTypeModel){
            // imageRes is a resource id set straight on the view, with no network loading as in
            // the chat list.
            image.setImageResource(item.imageRes)
            titleTv.text = item.title
            descriptionTv.text = item.description
            dateTv.text = item.date

            // The icon has its own click listener, so a tap on it goes to onRemoveClick and does
            // not also reach the row's onMessageClick.
            removeIv.setOnClickListener {
                onRemoveClickListener?.onRemoveClick(adapterPosition)
            }

            // Both listeners are set again on each bind because holders are reused, and positions
            // are read when the tap happens.
            itemView.setOnClickListener {
                onMessageClickListener?.onMessageClick(adapterPosition)
            }
        }

    }

    interface OnMessageClickListener{
        fun onMessageClick(position: Int)
    }

    interface OnRemoveClickListener{
        fun onRemoveClick(position: Int)
    }

}
