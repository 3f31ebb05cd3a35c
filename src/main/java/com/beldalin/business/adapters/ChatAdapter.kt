/*
 * Shows a chat as a RecyclerView list in which each message is laid out either as sent by the
 * current user or as received. getItemViewType compares a message's senderId with UserHelper.id
 * and returns 3 on a match and 4 otherwise. onCreateViewHolder inflates the sender layout for 3
 * and the receiver layout for any other type, and onBindViewHolder picks the bind method by holder
 * class to fill in the text and a day.month date. The messages list is shared with the caller;
 * addMessage and setMessages append to it and then redraw the whole list.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.MessagesModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChatAdapter(val messages: MutableList<MessagesModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onVoiceMessageClickListener: OnVoiceMessageClickListener? = null

    fun setOnVoiceMessageClickListener(onVoiceMessageClickListener: OnVoiceMessageClickListener) {
        this.onVoiceMessageClickListener = onVoiceMessageClickListener
    }

    inner class SenderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val message = itemView.findViewById<TextView>(R.id.sender_message_txt)
        private val date = itemView.findViewById<TextView>(R.id.sender_message_date)
        private val image: ImageView = itemView.findViewById(R.id.sender_message_image)
        private val documentIv: ImageView = itemView.findViewById(R.id.sender_document_iv)

        /**
         * The time is read as milliseconds since the epoch and shown as day and month only, e.g. a
         * time on 5 March shows "05.03", with no year or clock time. Visibility is set on every
         * bind because a recycled holder keeps the state its previous item left.
         */
        fun bind(message: MessagesModel) {
            this.message.text = message.message
            val date = Date(message.time)
            val formatter = SimpleDateFormat("dd.MM", Locale.getDefault())
            this.date.text = formatter.format(date)

            this.message.visibility = View.VISIBLE
            this.date.visibility = View.VISIBLE
            image.visibility = View.GONE
            documentIv.visibility = View.GONE
        }
    }

    inner class ReceiverViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val message = itemView.findViewById<TextView>(R.id.receiver_message_txt)
        private val date = itemView.findViewById<TextView>(R.id.receiver_message_date)
        private val image = itemView.findViewById<ImageView>(R.id.receiver_message_image)

        fun bind(message: MessagesModel) {
            this.message.text = message.message
            val date = Date(message.time)
            val formatter = SimpleDateFormat("dd.MM", Locale.getDefault())
            this.date.text = formatter.format(date)
        }
    }

    /**
     * View-type ids returned by getItemViewType; only their difference matters, and
     * onCreateViewHolder treats any value other than SENDER_TYPE as a received message.
     */
    private val SENDER_TYPE = 3
    private val RECEIVER_TYPE = 4

    /**
     * Appends at the end and calls notifyDataSetChanged, so every visible row is rebound, not just
     * the new one.
     */
    fun addMessage(message: MessagesModel) {
        messages.add(message)
        notifyDataSetChanged()
    }

    /**
     * Appends the given messages after those already held without clearing first, so passing the
     * same messages again shows each one twice.
     */
    fun setMessages(messages: List<MessagesModel>) {
        this.messages.addAll(messages)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        if (viewType == SENDER_TYPE) {
            holder = SenderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.chat_sender_item,
                    parent, false
                )
            )
        } else {
            holder = ReceiverViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.chat_receiver_item,
                    parent, false
                )
            )
        }
        return holder
    }

    interface OnVoiceMessageClickListener {
        fun onVoiceMessageClick(path: String, position: Int)
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * A holder of any other class is left unbound, but onCreateViewHolder only ever creates these
     * two kinds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SenderViewHolder) {
            holder.bind(messages[position])
        } else if (holder is ReceiverViewHolder) {
            holder.bind(messages[position])
        }
    }

    /**
     * A message counts as sent only when its senderId equals UserHelper.id at the moment
     * RecyclerView asks for the type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (messages[position].senderId == UserHelper.id) SENDER_TYPE else RECEIVER_TYPE
    }
}
