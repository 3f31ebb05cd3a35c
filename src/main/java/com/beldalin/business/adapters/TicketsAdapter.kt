/*
 * Shows a list of ChatModel items as rows of title and message, and passes taps on a row or on its
 * delete icon to listeners the caller registers. Both callbacks receive only an adapter position,
 * so the caller maps it back to its own list. The adapter never changes the list itself.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.ChatModel

class TicketsAdapter(private val chats: List<ChatModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Optional, and while null, row taps are ignored. The click lambdas read this field at tap
     * time, so a listener set after rows are bound still receives taps.
     */
    private var onItemClickListener: OnItemClickListener? = null

    private var onDeleteClickListener: OnDeleteClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    interface OnDeleteClickListener {
        fun onDeleteClick(position: Int)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnDeleteClickListener(onDeleteClickListener: OnDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CosmeticsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.tickets_item, parent, false))
    }

    override fun getItemCount(): Int {
        return chats.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CosmeticsViewHolder) {
            // Position is within 0 until chats.size, the range reported by getItemCount.
            holder.bind(chats[position])
        }
    }

    inner class CosmeticsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val title: TextView = itemView.findViewById(R.id.cosmetics_item_title)

        private val message: TextView = itemView.findViewById(R.id.cosmetics_item_message)

        private val deleteIv: ImageView = itemView.findViewById(R.id.notification_item_delete_iv)

        fun bind(messagesModel: ChatModel) {
            title.text = messagesModel.title

            message.text = messagesModel.message

            itemView.setOnClickListener {
                // The position is read when tapped rather than captured at bind, so it follows any
                // moves since binding. It can be RecyclerView.NO_POSITION (-1) while an update is
                // pending.
                onItemClickListener?.onItemClick(bindingAdapterPosition)
            }

            deleteIv.setOnClickListener {
                onDeleteClickListener?.onDeleteClick(bindingAdapterPosition)
            }
        }
    }

}
