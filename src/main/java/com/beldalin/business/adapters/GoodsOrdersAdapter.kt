/*
 * Lists goods orders, showing each order's status, product count and number, with a detail text
 * that reports the order's position when tapped. Orders are fixed at construction, and the click
 * listener is optional and set separately. Each holder captures its status text colours from the
 * inflated layout once. bind then restores those colours for any status except a cancelled one,
 * which turns red.
 */
package com.beldalin.business.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.models.goods_models.GoodsOrdersListModel

class GoodsOrdersAdapter(private val orders: List<GoodsOrdersListModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnOrderDetailClickListener runs; detail taps are ignored while it is null.
     */
    private var onOrderDetailClickListener: OnOrderDetailClickListener? = null


    fun setOnOrderDetailClickListener(onOrderDetailClickListener: OnOrderDetailClickListener) {
        this.onOrderDetailClickListener = onOrderDetailClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.goods_order_item, parent, false)

        return GoodsOrdersViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GoodsOrdersViewHolder) {
            holder.bind(orders[position])
        }
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    inner class GoodsOrdersViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val statusTv: TextView
        private val productCountTv: TextView
        private val orderNumberTv: TextView
        private val orderDetailTv: TextView
        /**
         * Saved from the layout before any bind changes the colour, so the default can be restored
         * later.
         */
        private val statusDefaultColors: ColorStateList

        init {
            statusTv = itemView.findViewById(R.id.goods_order_item_status_tv)
            productCountTv = itemView.findViewById(R.id.goods_order_item_product_count_tv)
            orderNumberTv = itemView.findViewById(R.id.goods_order_item_order_number_tv)
            orderDetailTv = itemView.findViewById(R.id.goods_order_item_order_detail_tv)
            statusDefaultColors = statusTv.textColors
        }

        fun bind(order: GoodsOrdersListModel) {
            statusTv.text = order.status
            // Prefixes the id with a fixed Russian label, so an order with id 42 shows that label
            // followed by "#42".
            orderNumberTv.text = "Номер заказа: #${order.id}"
            // Follows the count with a fixed Russian unit abbreviation, e.g. 3 becomes "3 шт.".
            productCountTv.text = "${order.productCount} шт."
            // Only the exact string "CANCELED" turns red; any other status, including different
            // casing, resets to the saved colours so red does not carry over to a recycled row.
            if (order.status == "CANCELED") {
                statusTv.setTextColor(Color.RED)
            } else {
                statusTv.setTextColor(statusDefaultColors)
            }

            // Registered on every bind and replaces the previous handler; the position is read
            // when the tap happens, not when the row is bound.
            orderDetailTv.setOnClickListener {
                this@GoodsOrdersAdapter.onOrderDetailClickListener?.onOrderDetailClick(adapterPosition)
            }


        }


    }

    interface OnOrderDetailClickListener {
        fun onOrderDetailClick(position: Int)
    }


}
