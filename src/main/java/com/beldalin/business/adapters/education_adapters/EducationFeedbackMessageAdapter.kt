/*
 * Shows a list of feedback messages, each row with a sender picture, sender name, time and message
 * text. The adapter keeps the caller's list by reference, addMessage appends to it and redraws all
 * rows, and bind copies one model's fields into the row's views with no formatting.
 */
package com.beldalin.business.adapters.education_adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.models.education_models.EducationFeedbackMessageModel
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The list is not copied, so changes made to it elsewhere show up only after the next notify call.
 */
class EducationFeedbackMessageAdapter (private val messages: MutableList<EducationFeedbackMessageModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun addMessage(message: EducationFeedbackMessageModel) {
        messages.add(message)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.education_feedback_message_item, parent, false)
        return FeedbackMessageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The check always passes, since onCreateViewHolder makes only FeedbackMessageViewHolder.
        if (holder is FeedbackMessageViewHolder) {
            holder.bind(messages[position])
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    inner class FeedbackMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val image : CircleImageView = itemView.findViewById(R.id.education_feedback_message_item_image)
        private val nameTv : TextView = itemView.findViewById(R.id.education_feedback_message_item_name_tv)
        private val timeTv : TextView = itemView.findViewById(R.id.education_feedback_message_item_time_tv)
        private val messageTv : TextView = itemView.findViewById(R.id.education_feedback_message_item_message_tv)

        fun bind(message: EducationFeedbackMessageModel) {
            // imageRes is used as a drawable resource id, so it must name an existing resource.
            image.setImageResource(message.imageRes)
            nameTv.text = message.sender
            timeTv.text = message.time
            messageTv.text = message.message
        }
    }
}
