/*
 * Builds a chat list from two parallel lists and hands row taps and "more" taps to listeners as
 * positions. The row count comes from chats alone, so freelancers must hold at least as many
 * items, or binding throws IndexOutOfBoundsException. Photos are loaded by Picasso, which shows a
 * placeholder colour until the image arrives.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.services_models.ServicesChatModel
import com.beldalin.business.models.services_models.ServicesFreelancerModel
import com.squareup.picasso.Picasso

/**
 * One row per chat: the freelancer at the same position (name and photo) with the chat's last
 * message and date. Both lists are read by position, so they must stay aligned.
 */
class ServicesChatListAdapter(
    private val chats: List<ServicesChatModel>,
    private val freelancers: List<ServicesFreelancerModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Either listener may stay null; a tap then does nothing. Setting one again replaces the
     * earlier one.
     */
    private var onChatClickListener: OnChatClickListener? = null
    private var onMoreClickListener: OnMoreClickListener? = null

    fun setOnChatClickListener(onChatClickListener: OnChatClickListener) {
        this.onChatClickListener = onChatClickListener
    }

    fun setOnMoreClickListener(onMoreClickListener: OnMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.services_chat_list_item, parent, false)
        return ChatViewHolder(view)
    }

    /**
     * With 3 chats and 5 freelancers there are 3 rows, which use freelancers 0 to 2; the other two
     * are never shown.
     */
    override fun getItemCount(): Int = chats.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ChatViewHolder -> holder.bind(chats[position], freelancers[position])
        }
    }

    inner class ChatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView = itemView.findViewById(R.id.services_chat_list_item_image)
        private val name: TextView = itemView.findViewById(R.id.services_chat_list_item_name_tv)
        private val lastMessage: TextView = itemView.findViewById(R.id.services_chat_list_item_last_message_tv)
        private val lastDate: TextView = itemView.findViewById(R.id.services_chat_list_item_date_tv)
        private val moreBtn: ImageView = itemView.findViewById(R.id.services_chat_list_item_more_btn)

        fun bind(chat: ServicesChatModel, freelancer: ServicesFreelancerModel) {
            // A recycled row shows the placeholder until the new freelancer's photo arrives.
            Picasso.get().load(freelancer.imageUrl).placeholder(R.color.place_holder_color).into(image)
            name.text = freelancer.name
            lastMessage.text = chat.lastMessage
            lastDate.text = chat.lastDate

            // Listeners are set again on each bind. The position is read at tap time, so it
            // matches the row's current place in the list.
            itemView.setOnClickListener {
                onChatClickListener?.onChatClick(adapterPosition)
            }
            moreBtn.setOnClickListener {
                onMoreClickListener?.onMoreClick(adapterPosition)
            }
        }
    }

    interface OnChatClickListener {
        fun onChatClick(position: Int)
    }

    interface OnMoreClickListener {
        fun onMoreClick(position: Int)
    }
}
