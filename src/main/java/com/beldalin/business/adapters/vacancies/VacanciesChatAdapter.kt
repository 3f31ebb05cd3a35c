/*
 * Shows a chat thread as a scrolling list, picking one of two row layouts per message by comparing
 * its senderId with UserHelper.id. getItemViewType chooses the type, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder fills that holder from the message at the
 * same position. The adapter reads the caller's messages list directly, so appending through
 * addMessage changes that list too. A voice-message listener can be registered and is kept in a
 * field.
 */
package com.beldalin.business.adapters.vacancies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.helpers.UserHelper
import com.beldalin.business.models.vacancies_models.VacanciesMessageModel

@Suppress("DEPRECATION")
class VacanciesChatAdapter(
    val messages: MutableList<VacanciesMessageModel>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder; they only
     * need to differ from each other.
     */
    private val SENDER_TYPE = 3
    private val RECEIVER_TYPE = 4

    private var onVoiceMessageClickListener: OnVoiceMessageClickListener? = null

    interface OnVoiceMessageClickListener {
        fun onVoiceMessageClick(path: String, position: Int)
    }

    fun setOnVoiceMessageClickListener(onVoiceMessageClickListener: OnVoiceMessageClickListener) {
        this.onVoiceMessageClickListener = onVoiceMessageClickListener
    }

    /**
     * Appends at the end of the shared list, then calls notifyDataSetChanged, which rebinds every
     * visible row rather than just the new one.
     */
    fun addMessage(message: VacanciesMessageModel) {
        messages.add(message)
        notifyDataSetChanged()
    }

    inner class SenderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val message: TextView = itemView.findViewById(R.id.sender_message_txt)
        private val date: TextView = itemView.findViewById(R.id.sender_message_date)
        private val image: ImageView = itemView.findViewById(R.id.sender_message_image)
        private val documentIv: ImageView = itemView.findViewById(R.id.sender_document_iv)

        fun bind(messageModel: VacanciesMessageModel) {
            message.text = messageModel.message

            date.text = messageModel.time

            // Holders are recycled, so visibility is reset on each bind: text and date shown,
            // image and document views hidden.
            message.visibility = View.VISIBLE
            date.visibility = View.VISIBLE
            image.visibility = View.GONE
            documentIv.visibility = View.GONE
        }
    }

    inner class ReceiverViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val message: TextView = itemView.findViewById(R.id.receiver_message_txt)
        private val date: TextView = itemView.findViewById(R.id.receiver_message_date)
        private val image: ImageView = itemView.findViewById(R.id.receiver_message_image)

        fun bind(messageModel: VacanciesMessageModel) {
            message.text = messageModel.message

            date.text = messageModel.time
        }

    }

    /**
     * Any viewType other than SENDER_TYPE gets the receiver layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var holder: RecyclerView.ViewHolder

        if(viewType == SENDER_TYPE) holder = SenderViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.chat_sender_item, parent, false)
        ) else holder = ReceiverViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.chat_receiver_item, parent, false)
        )

        return holder
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * Dispatches on the holder's class because the two holders share no common bind method.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is SenderViewHolder) holder.bind(messages[position])
        else if(holder is ReceiverViewHolder) holder.bind(messages[position])
    }

    /**
     * Example: with UserHelper.id equal to 7, a message whose senderId is 7 gives SENDER_TYPE (3),
     * and any other sender gives RECEIVER_TYPE (4).
     */
    override fun getItemViewType(position: Int): Int {
        return if (messages[position].senderId == UserHelper.id) SENDER_TYPE
        else RECEIVER_TYPE
    }
}
