/*
 * Lists home-work chats, showing the other user's avatar, name, last message and the time of that
 * message, and reports chat taps by position. The list is fixed at construction. Each holder finds
 * its views and creates its time formatter in property initializers when it is built. bind fills
 * the row and sets the click handler on every binding.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.helpers.OkPicasso
import com.beldalin.business.models.education_models.EducationHomeWorkChatModel

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.beldalin.business.helpers.Constants

class HomeWorkMessagesListAdapter(private val messagesList: List<EducationHomeWorkChatModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnChatClickListener is called; taps do nothing while it is null.
     */
    private var onChatClickListener: OnChatClickListener? = null

    fun setOnChatClickListener(onChatClickListener: OnChatClickListener) {
        this.onChatClickListener = onChatClickListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.home_work_messages_list_item, parent, false)

        return MessagesListViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MessagesListViewHolder) {
            holder.bind(messagesList[position])
        }
    }

    override fun getItemCount(): Int {
        return messagesList.size
    }

    inner class MessagesListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: CircleImageView = itemView.findViewById(R.id.messages_messages_list_item_image)
        private val statusTv: TextView = itemView.findViewById(R.id.messages_messages_list_item_status_tv)
        private val receiverNameTv: TextView = itemView.findViewById(R.id.messages_messages_list_item_name_tv)
        private val lastMessageTv: TextView = itemView.findViewById(R.id.messages_messages_list_item_last_message_tv)
        private val timeTv: TextView = itemView.findViewById(R.id.messages_messages_list_item_time_tv)

        /**
         * One formatter per holder, reused across binds, in the default locale; it keeps only
         * hours and minutes, so messages from different days with the same clock time look
         * identical.
         */
        private val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

        fun bind(message: EducationHomeWorkChatModel) {
            // The avatar address is built by string concatenation of Constants.IMAGES_PATH and the
            // userImage value, then loaded through the OkPicasso helper with this row's context.
            OkPicasso.get(itemView.context)
                .load(Constants.IMAGES_PATH + message.userImage)
                .into(image)
            receiverNameTv.text = message.userName
            lastMessageTv.text = message.lastMessage
            // lastMessageTime is passed to Date as epoch milliseconds and shown in the device's
            // default time zone.
            timeTv.text = dateFormat.format(Date(message.lastMessageTime))


            itemView.setOnClickListener {
               // The inner holder reads the outer adapter's private listener directly; the
               // position is taken at tap time and is NO_POSITION (-1) if the row is unbound.
               onChatClickListener?.onChatClick(bindingAdapterPosition)
            }
        }
    }

    interface OnChatClickListener {
        fun onChatClick(position: Int)
    }
}
