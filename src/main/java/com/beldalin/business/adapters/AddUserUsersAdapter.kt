/*
 * Shows a fixed list of UserModel entries as rows with name, email and phone. Taps on a row and on
 * its remove icon go out as positions to two separate optional listeners. The adapter never
 * changes the list; any change and refresh is done by whoever owns it.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.models.UserModel

/**
 * The list is read only through indexing and size. After a change made elsewhere, this adapter
 * must be notified.
 */
class AddUserUsersAdapter(private val users: List<UserModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onUserClickListener: OnUserClickListener? = null

    private var onRemoveClickListener: OnRemoveClickListener? = null

    fun setOnUserClickListener(onUserClickListener: OnUserClickListener) {
        this.onUserClickListener = onUserClickListener
    }

    fun setOnRemoveClickListener(onRemoveClickListener: OnRemoveClickListener) {
        this.onRemoveClickListener = onRemoveClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.add_user_user_item, parent, false)
        return UserViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UserViewHolder -> {
                val user = users[position]
                holder.bind(user)
            }
        }
    }

    override fun getItemCount(): Int {
        return users.size
    }


    interface OnUserClickListener {
        fun onUserClick(position: Int)
    }

    interface OnRemoveClickListener {
        fun onRemoveClick(position: Int)
    }

    inner class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val nameTv: TextView = itemView.findViewById(R.id.add_user_user_item_name_tv)
        private val emailTv: TextView = itemView.findViewById(R.id.add_user_user_item_email_tv)
        private val phoneTv: TextView = itemView.findViewById(R.id.add_user_user_item_phone_tv)
        private val removeIv: ImageView = itemView.findViewById(R.id.add_user_user_item_remove_iv)


        /**
         * Listeners are set again on every bind, because the holder may now stand for a different
         * user.
         */
        fun bind(user: UserModel) {
            nameTv.text = user.name
            emailTv.text = user.email
            phoneTv.text = user.phone
            removeIv.setOnClickListener {
                // adapterPosition is read at click time, so it gives the row's current position
                // rather than the one at bind time.
                onRemoveClickListener?.onRemoveClick(adapterPosition)
            }
            itemView.setOnClickListener {
                onUserClickListener?.onUserClick(adapterPosition)
            }
        }
    }
}
