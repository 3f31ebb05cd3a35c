package com.beldalin.business.adapters.personal_area_adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.PersonalAreaNotificationModel

/**
 * Item count follows the list's size on each call, so the list must not change without a notify
 * call.
 */
class PersonalAreaNotificationAdapter(private val notifications: List<PersonalAreaNotificationModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.personal_notifications_item, parent, false)
        return NotificationViewHolder(view)
    }

    /**
     * Every holder comes from onCreateViewHolder as a NotificationViewHolder, so this check always
     * passes.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NotificationViewHolder) {
            holder.bind(notifications[position])
        }
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    inner class NotificationViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        private val senderTv = itemView.findViewById(R.id.personal_notifications_item_sender_tv) as TextView
        private val messageTv = itemView.findViewById(R.id.personal_notifications_item_message_tv) as TextView
        private val dateTv = itemView.findViewById(R.id.personal_notifications_item_date_tv) as TextView

        fun bind(notification: PersonalAreaNotificationModel) {
            senderTv.text = notification.sender
            messageTv.text = notification.message
            dateTv.text = notification.date

            // Notifications with wasReading false show sender, message and date in the default
            // bold face; read ones are set back to the default face, since holders are reused.
            val face = if (!notification.wasReading) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            senderTv.setTypeface(face)
            messageTv.setTypeface(face)
            dateTv.setTypeface(face)
        }

    }
}
