/*
 * Lists requisites as rows, each showing the requisite name and personal account with a "more"
 * icon that opens a popup menu. Choosing change or remove in that menu only reports the row's
 * position to the matching listener. The adapter never edits the list itself, so the owner must
 * change requisites and then notify the adapter. The list is held by reference, so the owner's
 * edits show after the next notify call.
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
import com.beldalin.business.models.RequisitesModel

class RequisitesAdapter(private val requisites: MutableList<RequisitesModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class RequisitesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val nameTv: TextView = itemView.findViewById(R.id.requisites_item_name_tv)
        private val accountTv: TextView = itemView.findViewById(R.id.requisites_item_account_tv)
        private val moreIv: ImageView = itemView.findViewById(R.id.requisites_item_more_iv)

        fun bind(requisite: RequisitesModel) {
            nameTv.text = requisite.requisiteName
            accountTv.text = requisite.personalAccount

            moreIv.setOnClickListener {
                val menu = PopupMenu(itemView.context, moreIv)
                // The position is read when a menu item is picked, not when the row was bound, so
                // it follows rows that moved since binding.
                menu.setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.menu_item_requisite_change -> {
                            onRequisiteChangeClickListener?.onRequisiteChangeClick(bindingAdapterPosition)
                        }
                        R.id.menu_item_requisite_remove -> {
                            // Delete passes the row's view along with its position. Change passes
                            // only the position.
                            onRequisiteDeleteClickListener?.onRequisiteDeleteClickListener(bindingAdapterPosition, itemView)
                        }
                    }
                    // Returning true marks every pick as handled, including item ids not matched
                    // above.
                    true
                }
                menu.inflate(R.menu.requisites_menu)
                menu.show()
            }
        }
    }

    /**
     * While a listener is null, its menu choice does nothing. Calling a setter again replaces the
     * earlier listener.
     */
    private var onRequisiteChangeClickListener: OnRequisiteChangeClickListener? = null
    private var onRequisiteDeleteClickListener: OnRequisiteDeleteClickListener? = null

    fun setOnRequisiteChangeClickListener(onRequisiteChangeClickListener: OnRequisiteChangeClickListener) {
        this.onRequisiteChangeClickListener = onRequisiteChangeClickListener
    }

    fun setOnRequisiteDeleteClickListener(onRequisiteDeleteClickListener: OnRequisiteDeleteClickListener) {
        this.onRequisiteDeleteClickListener = onRequisiteDeleteClickListener
    }

    interface OnRequisiteChangeClickListener {
        fun onRequisiteChangeClick(position: Int)
    }

    interface OnRequisiteDeleteClickListener {
        fun onRequisiteDeleteClickListener(position: Int, v: View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RequisitesViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.requisites_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RequisitesViewHolder) {
            holder.bind(requisites[position])
        }
    }

    override fun getItemCount(): Int {
        return requisites.size
    }
}
