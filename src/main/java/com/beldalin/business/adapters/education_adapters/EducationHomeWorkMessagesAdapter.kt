/*
 * Shows homework messages as a chat-style RecyclerView list, laid out differently depending on
 * whether the current user sent them. getItemViewType compares each message's senderId with
 * UserHelper.getId() to choose a type. onCreateViewHolder inflates the sender or receiver layout
 * for that type, and onBindViewHolder passes the message to the matching holder's bind. addMessage
 * and setMessages change the shared messages list in place and then redraw every row.
 */
package com.beldalin.business.adapters.education_adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.education_models.EducationHomeWorkMessagesModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EducationHomeWorkMessagesAdapter(val messages: MutableList<EducationHomeWorkMessagesModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The two values only need to differ from each other, because onCreateViewHolder treats every
     * type other than SENDER_TYPE as a receiver row.
     */
    private val SENDER_TYPE: Int = 3
    private val RECEIVER_TYPE: Int = 4

    private var onVoiceMessageClickListener: OnVoiceMessageClickListener? = null

    fun setOnVoiceMessageClickListener(onVoiceMessageClickListener: OnVoiceMessageClickListener) {
        this.onVoiceMessageClickListener = onVoiceMessageClickListener
    }

    interface OnVoiceMessageClickListener {
        fun onVoiceMessageClick(path: String, position: Int)
    }

    /**
     * Appends the message at the end and refreshes the whole list instead of notifying a single
     * inserted item.
     */
    fun addMessage(message: EducationHomeWorkMessagesModel) {
        this.messages.add(message)
        notifyDataSetChanged()
    }

    /**
     * Adds the given messages after the ones already held, so two calls keep both batches.
     */
    fun setMessages(messages: List<EducationHomeWorkMessagesModel>) {
        this.messages.addAll(messages)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder : RecyclerView.ViewHolder
        // For example, a message whose senderId equals the current user's id gets type 3 and the
        // chat_sender_item layout.
        if (viewType == SENDER_TYPE) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_sender_item, parent, false)
            holder = SenderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_receiver_item, parent ,false)
            holder = ReceiverViewHolder(view)
        }

        return holder
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * Holders of any other class are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SenderViewHolder) {
            holder.bind(messages[position])
        } else if (holder is ReceiverViewHolder) {
            holder.bind(messages[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (messages[position].senderId == UserHelper.getId()) {
            SENDER_TYPE
        } else {
            RECEIVER_TYPE
        }
    }

    /**
     * Row for messages sent by the current user, showing only text and date.
     */
    inner class SenderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val message: TextView = itemView.findViewById(R.id.sender_message_txt)
        private val date: TextView = itemView.findViewById(R.id.sender_message_date)
        private val image: ImageView = itemView.findViewById(R.id.sender_message_image)
        private val documentIv: ImageView = itemView.findViewById(R.id.sender_document_iv)

        fun bind(message: EducationHomeWorkMessagesModel) {
            this.message.text = message.message
            // Date reads message.time as milliseconds since the epoch.
            val date = Date(message.time)
            // Formats the time as day.month in the default time zone, so Date(0) renders as
            // "01.01" under UTC. A new formatter is created on every bind.
            val sdf = SimpleDateFormat("dd.MM", Locale.getDefault())
            this.date.text = sdf.format(date)
            this.message.visibility = View.VISIBLE
            this.date.visibility = View.VISIBLE
            // Both image views are hidden on every bind, so sender rows never show a picture or
            // document icon.
            image.visibility = View.GONE
            documentIv.visibility = View.GONE
        }
    }

    inner class ReceiverViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val message: TextView = itemView.findViewById(R.id.receiver_message_txt)
        private val date: TextView = itemView.findViewById(R.id.receiver_message_date)
        private val image: ImageView = itemView.findViewById(R.id.receiver_message_image)

        fun bind(message: EducationHomeWorkMessagesModel) {
            this.message.text = message.message
            val date = Date(message.time)
            val sdf = SimpleDateFormat("dd.MM", Locale.getDefault())
            this.date.text = sdf.format(date)
            // A null URL and an empty URL both count as having no image.
            if (message.imageUrl != null && message.imageUrl != "") {
                OkPicasso.get(itemView.context).load(message.imageUrl).into(image)
                image.visibility = View.VISIBLE
            } else {
                // Holders are recycled, so the image must be cleared and hidden here. Otherwise a
                // row reused from an image message would keep showing the old picture.
                image.setImageDrawable(null)
                image.visibility = View.GONE
            }
        }
    }
}
