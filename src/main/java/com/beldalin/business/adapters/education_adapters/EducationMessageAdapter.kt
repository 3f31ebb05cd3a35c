/*
 * Lists chat conversations, each row showing the buyer's circular avatar, the buyer's name and the
 * last message from a ChatModel. A tap on a row sends its adapter position to the
 * OnMessageClickListener set through setOnMessageClickListener, and the adapter keeps no selection
 * state. The adapter only reads the list, so whoever owns it must call a notify method after
 * changing it.
 */
package com.beldalin.business.adapters.education_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.models.ChatModel

import de.hdodenhof.circleimageview.CircleImageView
import com.beldalin.business.helpers.Constants

class EducationMessageAdapter(private val messages: List<ChatModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setOnMessageClickListener is called; row taps before then are ignored through the
     * safe call.
     */
    private var onMessageClickListener: OnMessageClickListener? = null

    fun setOnMessageClickListener(onMessageClickListener: OnMessageClickListener) {
        this.onMessageClickListener = onMessageClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.education_message_item, parent, false)
        return MessageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder returns only MessageViewHolder, so every bound holder passes this
        // check.
        if (holder is MessageViewHolder) {
            holder.bind(messages[position])
        }
    }

    override fun getItemCount(): Int = messages.size

    inner class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image = itemView.findViewById<CircleImageView>(R.id.education_message_item_image)
        private val authorTv = itemView.findViewById<TextView>(R.id.education_message_item_author_tv)
        private val messageTv = itemView.findViewById<TextView>(R.id.education_message_item_message_text)
        fun bind(message: ChatModel) {
            // The avatar URL is Constants.IMAGES_PATH followed directly by buyerImage, and the
            // placeholder colour fills the view while the image is loading.
            OkPicasso.get(itemView.context)
                .load("${Constants.IMAGES_PATH}${message.buyerImage}")
                .placeholder(R.color.place_holder_color)
                .into(image)
            authorTv.text = message.buyerName
            messageTv.text = message.lastMessage

            // adapterPosition is read when the row is clicked, so it matches the current list
            // index; during layout changes it can be NO_POSITION (-1), which reaches the listener
            // unchanged.
            itemView.setOnClickListener { onMessageClickListener?.onMessageClick(adapterPosition) }
        }
    }

    interface OnMessageClickListener {
        fun onMessageClick(position: Int)
    }
}
