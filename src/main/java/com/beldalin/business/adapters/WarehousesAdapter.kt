/*
 * Lists WarehouseModel entries as rows showing name, address, status and type, each with a "more"
 * icon that opens a popup menu. Choosing the change item calls the change listener with the row
 * position. Choosing the remove item calls the remove listener with the position and the row's
 * root view. Both listeners are optional and are read when the menu item is chosen, and the
 * adapter never alters its list itself.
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
import com.beldalin.business.models.WarehouseModel

class WarehousesAdapter(private val warehouses: List<WarehouseModel>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onChangeClickListener: OnChangeClickListener? = null

    private var onRemoveClickListener: OnRemoveClickListener? = null

    interface OnChangeClickListener {
        fun onChangeClick(position: Int)
    }

    interface OnRemoveClickListener {
        /**
         * v is the row's itemView, not the tapped icon or the menu item.
         */
        fun onRemoveClick(position: Int, v: View)
    }

    fun setOnChangeClickListener(onChangeClickListener: OnChangeClickListener) {
        this.onChangeClickListener = onChangeClickListener
    }

    fun setOnRemoveClickListener(onRemoveClickListener: OnRemoveClickListener) {
        this.onRemoveClickListener = onRemoveClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : RecyclerView.ViewHolder {
        return WarehousesViewHolder(
            LayoutInflater.from(parent.context).inflate(
            R.layout.warehouse_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WarehousesViewHolder) {
            holder.bind(warehouses[position])
        }
    }

    override fun getItemCount(): Int {
        return warehouses.size
    }

    inner class WarehousesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val nameTv: TextView = itemView.findViewById(R.id.delivery_address_item_name_tv)

        private val addressTv: TextView = itemView.findViewById(R.id.delivery_address_item_address_tv)

        private val statusTv: TextView = itemView.findViewById(R.id.delivery_address_item_status_tv)

        private val typeTv: TextView = itemView.findViewById(R.id.delivery_address_item_type_tv)

        private val moreIv: ImageView = itemView.findViewById(R.id.warehouse_item_more_iv)

        fun bind(warehouse: WarehouseModel) {
            nameTv.text = warehouse.name

            // The address is nested, so the row shows the address field of the warehouse's address
            // object.
            addressTv.text = warehouse.address.address

            statusTv.text = warehouse.status

            typeTv.text = warehouse.type

            moreIv.setOnClickListener {
                // A new menu anchored to the icon is built on every tap, so no menu state carries
                // over between taps.
                val menu = PopupMenu(itemView.context, moreIv)

                // The item listener is set before inflate and show, so it is in place when the
                // menu appears.
                menu.setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.menu_item_requisite_change -> {
                            // The position is read when the item is chosen, after the popup has
                            // been open, so it reflects changes since binding and may be
                            // RecyclerView.NO_POSITION (-1).
                            onChangeClickListener?.onChangeClick(bindingAdapterPosition)
                        }
                        R.id.menu_item_requisite_remove -> {
                            onRemoveClickListener?.onRemoveClick(
                                bindingAdapterPosition, itemView)
                        }
                    }
                    // Returning true marks every menu item click as handled, including ids not
                    // matched above, which then do nothing.
                    true
                }

                menu.inflate(R.menu.requisites_menu)
                menu.show()
            }
        }
    }
}
