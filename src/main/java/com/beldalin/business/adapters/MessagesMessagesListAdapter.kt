/*
 * Shows a list of chats as rows with the buyer's photo, the buyer's name, the last message and the
 * time of that message, and reports row taps by position to one listener. The adapter inflates one
 * layout per row, and each holder fills its views from the ChatModel at its position in the list
 * given at construction. A tap reads the holder's position when the tap happens, so the listener
 * can index back into that same list.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.helpers.Constants
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.models.ChatModel

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MessagesMessagesListAdapter(private val messagesList: List<ChatModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setOnChatClickListener is called, and taps before that are dropped because the
     * call in bind is null-safe.
     */
    private var onChatClickListener : OnChatClickListener? = null

    fun setOnChatClickListener(onChatClickListener: OnChatClickListener){
        this.onChatClickListener = onChatClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.messages_messages_list_item, parent, false)
        return MessagesListViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MessagesListViewHolder){
            // The check always passes, since onCreateViewHolder only builds
            // MessagesListViewHolder; it just narrows the type so bind can be called.
            holder.bind(messagesList[position])
        }
    }

    override fun getItemCount(): Int {
        return messagesList.size
    }

    inner class MessagesListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: CircleImageView = itemView.findViewById(R.id.messages_messages_list_item_image)
        private val receiverNameTv: TextView = itemView.findViewById(R.id.messages_messages_list_item_name_tv)
        private val lastMessageTv: TextView = itemView.findViewById(R.id.messages_messages_list_item_last_message_tv)
        private val timeTv: TextView = itemView.findViewById(R.id.messages_messages_list_item_time_tv)
        /**
         * "HH" is the 24-hour field (00–23), so a last message at 14:05 local time shows as 14:05.
         * Each holder has its own formatter.
         */
        private val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

        fun bind(message: ChatModel){
            // The URL is IMAGES_PATH and buyerImage joined with nothing between them, so any slash
            // has to be in one of the two strings already.
            OkPicasso.get(itemView.context)
                .load("${Constants.IMAGES_PATH}${message.buyerImage}")
                .into(image)
            receiverNameTv.text = message.buyerName
            lastMessageTv.text = message.lastMessage
            // lastMessageTime is passed to Date(long), which reads it as milliseconds since the
            // epoch and formats it in the device's time zone.
            timeTv.text = dateFormat.format(Date(message.lastMessageTime))

            // Holders are reused, so each bind replaces the listener left over from the row this
            // holder showed before.
            itemView.setOnClickListener {
                // adapterPosition is read at tap time rather than at bind time, so it follows
                // moved rows, and it is RecyclerView.NO_POSITION (-1) when the row is no longer in
                // the adapter.
                onChatClickListener?.onChatClick(adapterPosition)
            }
        }

    }
    interface OnChatClickListener{
        fun onChatClick(position: Int)
    }
}
