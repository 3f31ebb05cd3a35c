/*
 * Shows notification rows from MessagesModel items, filling only the message text and showing a
 * header above the first row alone. Taps on a row and taps on its delete icon go to two separate
 * listeners, each with the holder's position read at tap time. Both listeners start null, and taps
 * are ignored until the matching setter has been called.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.beldalin.business.R
import com.beldalin.business.models.MessagesModel

class NotificationsAdapter(private val messagesModels: List<MessagesModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onDeleteClickListener : OnDeleteClickListener? = null
    private var onItemClickListener : OnItemClickListener? = null

    fun setOnItemClickListener (onItemClickListener: OnItemClickListener){
        this.onItemClickListener = onItemClickListener
    }

    fun setOnDeleteClickListener (onDeleteClickListener: OnDeleteClickListener){
        this.onDeleteClickListener = onDeleteClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
        val view = LayoutInflater.from(parent.context).inflate(R.layout.notifications_item, parent, false)
        return CosmeticsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return messagesModels.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The check only narrows the type, since onCreateViewHolder builds nothing but
        // CosmeticsViewHolder.
        if (holder is CosmeticsViewHolder) holder.bind(messagesModels[position])
    }

    inner class CosmeticsViewHolder(view: View) : RecyclerView.ViewHolder(view){
        private val title: TextView = itemView.findViewById(R.id.cosmetics_item_title)
        private val message: TextView = itemView.findViewById(R.id.cosmetics_item_message)
        private val deleteIv: ImageView = itemView.findViewById(R.id.notification_item_delete_iv)
        private val buyBtn: MaterialButton = itemView.findViewById(R.id.cosmetics_item_buy_btn)
        private val image: ImageView = itemView.findViewById(R.id.cosmetics_item_image)
        private val header: TextView = itemView.findViewById(R.id.cosmetics_item_header_tv)

        /**
         * Everything is set again on each bind because holders are reused, so a holder that once
         * showed the first row has its header hidden by the else branch. The === compares
         * references, so a model equal to the first but stored at another index still gets no
         * header.
         */
        fun bind(messagesModel: MessagesModel){
            message.text = messagesModel.message

            itemView.setOnClickListener {
                onItemClickListener?.onItemClick(adapterPosition)
            }

            // The header shows only for the first item of the list and is hidden on every other row.
            header.visibility = if (messagesModels.firstOrNull() === messagesModel) View.VISIBLE else View.GONE
            // The icon's own listener takes the tap, so a delete tap does not also fire
            // onItemClick.
            deleteIv.setOnClickListener { onDeleteClickListener?.onDeleteClick(adapterPosition) }
        }
    }

    interface OnItemClickListener{
        fun onItemClick(position: Int)
    }

    interface OnDeleteClickListener{
        fun onDeleteClick(position: Int)
    }
}
