/*
 * Shows a question-and-answer chat in which each MessageModel is drawn with one of two row
 * layouts. Messages whose sender is exactly "User" use the sender layout, and all others use the
 * receiver layout. getItemViewType picks the type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder dispatches on the holder class. Sender rows take one of four forms,
 * chosen in this order: image, file name, voice message with a play or pause icon, or plain text.
 * Taps on a voice message go to the listener set through setOnVoiceMessageClickListener, together
 * with the audio path and the row position.
 */
package com.beldalin.business.adapters.education_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.models.MessageModel
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList

class EducationQAChatAdapter(private val messages: ArrayList<MessageModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returns the very list the adapter renders, not a copy. Changes made through it show only
     * after a notify call.
     */
    fun getMessages(): ArrayList<MessageModel> {
        return messages
    }


    private var onVoiceMessageClickListener: OnVoiceMessageClickListener? = null

    fun setOnVoiceMessageClickListener(onVoiceMessageClickListener: OnVoiceMessageClickListener){
        this.onVoiceMessageClickListener = onVoiceMessageClickListener
    }


    /**
     * onCreateViewHolder treats any value other than SENDER_TYPE as a receiver row, and
     * getItemViewType only ever returns these two values.
     */
    private val SENDER_TYPE = 3
    private val RECEIVER_TYPE = 4


    /**
     * Adds at the end. notifyDataSetChanged rebinds all rows, even though only the last one is
     * new.
     */
    fun addMessage(message: MessageModel){
        messages.add(message)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == SENDER_TYPE){
            SenderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.chat_sender_item, parent, false))
        }else{
            ReceiverViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.education_q_a_chat_receiver_item, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SenderViewHolder){
            holder.bind(messages[position])
        }else if(holder is ReceiverViewHolder){
            holder.bind(messages[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The comparison is case-sensitive, so "user" or any other value yields RECEIVER_TYPE.
        return if (messages[position].sender == "User") SENDER_TYPE else RECEIVER_TYPE
    }


    inner class SenderViewHolder(view: View): RecyclerView.ViewHolder(view){
        private val message: TextView = itemView.findViewById(
            R.id.sender_message_txt)

        private val date: TextView = itemView.findViewById(
            R.id.sender_message_date)

        private val image: ImageView = itemView.findViewById(
            R.id.sender_message_image)

        private val documentIv: ImageView = itemView.findViewById(
            R.id.sender_document_iv)

        /**
         * Captured once when the holder is created, before any bind swaps in the play or pause
         * icon. This lets file rows restore the layout's original document icon on a recycled
         * holder.
         */
        private val documentDrawable = documentIv.drawable

        fun bind(message: MessageModel){
            this.message.text = message.message
            date.text = message.date
            // The checks run in a fixed order: image, then fileName, then audioPath, then plain
            // text. A message with both a file name and an audio path therefore shows as a file.
            // Each branch sets the visibility of the views it uses, because a holder may be reused
            // for a different kind of message.
            if (message.image != null){
                image.setImageBitmap(message.image)
                this.message.visibility = View.GONE
                date.visibility = View.GONE
                documentIv.visibility = View.GONE
                image.visibility = View.VISIBLE
            }else if (message.fileName != ""){
                documentIv.setImageDrawable(documentDrawable)
                // Removes any voice-message listener left over from an audio message bound earlier
                // to this reused holder.
                documentIv.setOnClickListener(null)
                documentIv.visibility = View.VISIBLE
                date.visibility = View.VISIBLE
                this.message.visibility = View.VISIBLE
                image.visibility = View.GONE
                // Replaces the message text set at the top of bind with the file name.
                this.message.text = message.fileName
            }else if (message.audioPath != ""){
                this.message.text = message.audioPath
                documentIv.setImageResource(R.drawable.ic_play)
                documentIv.visibility = View.VISIBLE
                date.visibility = View.VISIBLE
                this.message.visibility = View.VISIBLE
                image.visibility = View.GONE
                // When recording is true, the play icon set just above is replaced by the pause
                // icon.
                if (message.recording)
                    documentIv.setImageResource(R.drawable.ic_pause)
                documentIv.setOnClickListener {
                    // adapterPosition is read at tap time, while audioPath is the value captured
                    // at bind.
                    onVoiceMessageClickListener?.onVoiceMessageClick(message.audioPath, adapterPosition)
                }
            }else{
                this.message.visibility = View.VISIBLE
                date.visibility = View.VISIBLE
                image.visibility = View.GONE
                documentIv.visibility = View.GONE
            }
        }
    }


    inner class ReceiverViewHolder(view: View): RecyclerView.ViewHolder(view){
        private val message: TextView = itemView.findViewById(
            R.id.receiver_message_txt)
        private val date: TextView = itemView.findViewById(
            R.id.receiver_message_date)

        private val image: CircleImageView = itemView.findViewById(
            R.id.receiver_image)

        fun bind(message: MessageModel){
            this.message.text = message.message
            date.text = message.date
            // The avatar load starts for every receiver message. For image messages it is
            // cancelled below, so a late Picasso result cannot overwrite the bitmap.
            Picasso.get().load(
                message.receiverImageUrl).into(image)
            // With a bitmap, text and date are hidden. Without one they are shown.
            if (message.image != null){
                Picasso.get().cancelRequest(image)
                image.setImageBitmap(message.image)
                this.message.visibility = View.GONE
                date.visibility = View.GONE
                image.visibility = View.VISIBLE
            }else{
                this.message.visibility = View.VISIBLE
                date.visibility = View.VISIBLE
            }
        }
    }

    interface OnVoiceMessageClickListener{
        fun onVoiceMessageClick(path: String, position: Int)
    }
}
