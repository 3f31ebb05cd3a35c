/*
 * Lists delivery locations, and each row has an overflow icon that opens a popup menu of change
 * and remove actions. A menu choice is passed to the change or remove listener along with the
 * row's current binding position; the remove callback also gets the row's view. The adapter never
 * edits the deliveries itself, so the listener's owner must handle removal and the notify call
 * that follows it.
 */
package com.beldalin.business.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalin.business.R
import com.beldalin.business.models.DeliveriesModel

class DeliveriesAdapter(private val deliveries: List<DeliveriesModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class DeliveriesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val locationTv: TextView = itemView.findViewById(R.id.deliveries_item_location_tv)
        private val moreIv: ImageView = itemView.findViewById(R.id.deliveries_item_more_iv)

        fun bind(delivery: DeliveriesModel) {
            locationTv.text = delivery.location

            // A new popup anchored to the icon is built on each tap; its click listener is set
            // before the menu is inflated, which works because it only runs once an item is
            // chosen.
            moreIv.setOnClickListener {
                val menu = PopupMenu(itemView.context, moreIv)
                menu.setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.menu_item_requisite_change -> {
                            // bindingAdapterPosition is read when the item is chosen, not at bind
                            // time, so it reflects inserts or removals above the row; it is
                            // NO_POSITION (-1) if the row is no longer bound.
                            onChangeClickListener?.onChangeClick(bindingAdapterPosition)
                        }
                        R.id.menu_item_requisite_remove -> {
                            onRemoveClickListener?.onRemoveClick(bindingAdapterPosition, itemView)
                        }
                    }
                    // Returning true marks every choice as handled, including ids matched by
                    // neither branch.
                    true
                }
                menu.inflate(R.menu.requisites_menu)
                menu.show()
            }
        }
    }

    /**
     * Both listeners are optional; a menu choice with no listener set does nothing.
     */
    private var onChangeClickListener: OnChangeClickListener? = null
    private var onRemoveClickListener: OnRemoveClickListener? = null

    fun setOnChangeClickListener(onChangeClickListener: OnChangeClickListener) {
        this.onChangeClickListener = onChangeClickListener
    }

    fun setOnRemoveClickListener(onRemoveClickListener: OnRemoveClickListener) {
        this.onRemoveClickListener = onRemoveClickListener
    }

    interface OnChangeClickListener {
        fun onChangeClick(position: Int)
    }

    interface OnRemoveClickListener {
        fun onRemoveClick(position: Int, v: View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DeliveriesViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.deliveries_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DeliveriesViewHolder) {
            holder.bind(deliveries[position])
        }
    }

    override fun getItemCount(): Int {
        return deliveries.size
    }
}
